#!/usr/bin/env python3
"""unpack_aars.py TARGET: unzips each AAR in TARGET/aars: its classes.jar and libs/*.jar into TARGET/classes,
its res/, AndroidManifest.xml and R.txt into TARGET/aar/NAME/ (read by build/app's resources step).
Classes that still name the support library are jetified: their constant pools name the androidx classes instead."""
import io, os, shutil, struct, sys, zipfile

JETIFY = [('android/support/annotation/', 'androidx/annotation/'),
          ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
          ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
          ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
          ('android/support/v4/app/', 'androidx/fragment/app/'),
          ('android/support/v4/content/', 'androidx/core/content/'),
          ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
          ('android/support/v4/view/', 'androidx/core/view/'),
          ('android/support/v4/widget/', 'androidx/core/widget/'),
          ('android/support/v7/app/', 'androidx/appcompat/app/'),
          ('android/support/v7/view/', 'androidx/appcompat/view/'),
          ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]


def jetify(data):
    """Rewrites the class file's Utf8 constants that name support classes."""
    if b'android/support/' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + n].decode('utf-8', 'surrogatepass')
            for old, new in JETIFY:
                text = text.replace(old, new)
            raw = text.encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(raw)) + raw)
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            k += 1 if tag not in (5, 6) else 2
            continue
        k += 1
    out.append(data[i:])
    return b''.join(out)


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
                        path = os.path.join(classes, e)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        data = jar.read(e)
                        with open(path, 'wb') as out:
                            out.write(jetify(data) if e.endswith('.class') and not e.startswith('android/') else data)
