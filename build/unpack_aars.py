#!/usr/bin/env python3
"""unpack_aars.py TARGET: unzips each AAR in TARGET/aars: its classes.jar and libs/*.jar into TARGET/classes,
its res/, AndroidManifest.xml and R.txt into TARGET/aar/NAME/ (read by build/app's resources step)."""
import io, os, shutil, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(os.path.join(target, 'aars'))):
    aar = zipfile.ZipFile(os.path.join(target, 'aars', name))
    dest = os.path.join(target, 'aar', name[:-4])
    shutil.rmtree(dest, ignore_errors=True)
    for entry in aar.namelist():
        if entry.startswith('res/') or entry in ('AndroidManifest.xml', 'R.txt'):
            aar.extract(entry, dest)
        elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
            with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                for e in jar.namelist():
                    if not e.endswith('/') and not e.startswith('META-INF/') or e.endswith('.kotlin_module'):
                        jar.extract(e, classes)
