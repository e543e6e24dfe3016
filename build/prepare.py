#!/usr/bin/env python3
"""prepare.py ROOT TARGET LIBS_TARGET: the app module's generate-sources step.
1. Copies the first commit's sources (src/main/java) to TARGET/src, less the files build/kept-out.txt names; the
   synthetic property files of a layout (kotlinx/android/synthetic/main/LAYOUT) come with the files that import them.
2. Links the resources with aapt 1: src/main/res first, then each AAR's res (rewritten where aapt 1 refuses aapt2
   forms), giving R.java with constant ids for the app, its module packages and every AAR package (TARGET/gen-r),
   and the resources .ap_ that Robolectric reads through com/android/tools/test_config.properties."""
import fnmatch, os, re, shutil, subprocess, sys

root, target, libs = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MODULES = ['com.gallevan.xh.' + m for m in
           ('lib_basic', 'lib_net', 'm_home', 'm_login', 'm_my', 'm_orderlist', 'm_release', 'm_task')]

# 1. sources less the kept-out list
kept_out = []
for line in open(os.path.join(root, 'build', 'kept-out.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        kept_out.append(line)
src = os.path.join(target, 'src')
shutil.rmtree(src, ignore_errors=True)
java_root = os.path.join(root, 'src', 'main', 'java')
synthetic, imported = 'kotlinx/android/synthetic/main/', set()
for d, _, files in os.walk(java_root):
    for f in files:
        path = os.path.relpath(os.path.join(d, f), root)
        rel = os.path.relpath(path, 'src/main/java')
        if not any(fnmatch.fnmatch(path, pat) for pat in kept_out) and not rel.startswith(synthetic):
            os.makedirs(os.path.join(src, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(d, f), os.path.join(src, rel))
            imported.update(re.findall(r'^import kotlinx\.android\.synthetic\.main\.(\w+)\.\*', open(
                os.path.join(d, f), encoding='utf-8').read(), re.M))
# the synthetic properties of a layout come in with the files that import them
for layout in imported:
    shutil.copytree(os.path.join(java_root, synthetic, layout), os.path.join(src, synthetic, layout))

# 2. the AARs' res, rewritten for aapt 1
res_libs = os.path.join(target, 'res-libs')
shutil.rmtree(res_libs, ignore_errors=True)
packages, res_dirs, ids = [], [], set()
aar_root = os.path.join(libs, 'aar')
for name in sorted(os.listdir(aar_root)):
    aar = os.path.join(aar_root, name)
    manifest = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    if os.path.exists(os.path.join(aar, 'R.txt')):
        ids.update(re.findall(r'^int id (\w+) ', open(os.path.join(aar, 'R.txt')).read(), re.M))
    if not os.path.isdir(os.path.join(aar, 'res')):
        continue
    dest = os.path.join(res_libs, name)
    shutil.copytree(os.path.join(aar, 'res'), dest)
    res_dirs.append(dest)
    for d, _, files in os.walk(dest):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            text = open(p, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr ((?:format="[^"]*" )?)name="(android:\w+)"(?: format="[^"]*")?', r'<attr name="\2"', new)
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)
ids_dir = os.path.join(res_libs, '_ids', 'values')
os.makedirs(ids_dir)
with open(os.path.join(ids_dir, 'ids.xml'), 'w') as out:
    out.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
res_dirs.append(os.path.dirname(ids_dir))

gen = os.path.join(target, 'gen-r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
       '-I', FRAMEWORK, '-S', os.path.join(root, 'src/main/res')]
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['-J', gen, '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(cmd, check=True)
# Debian's aapt writes R.java into -J itself, one package only: the same class serves every package
r_java = open(os.path.join(gen, 'R.java'), encoding='utf-8').read()
os.remove(os.path.join(gen, 'R.java'))
if os.path.exists(os.path.join(gen, 'Manifest.java')):  # src/main/java/com/gallevan/qianliyan/Manifest.java mirrors it
    os.remove(os.path.join(gen, 'Manifest.java'))
for package in sorted(set(packages + MODULES + ['com.gallevan.qianliyan'])):
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as out:
        out.write(r_java.replace('package com.gallevan.qianliyan;', 'package %s;' % package, 1))

conf = os.path.join(target, 'test-config', 'com', 'android', 'tools')
os.makedirs(conf, exist_ok=True)
with open(os.path.join(conf, 'test_config.properties'), 'w') as out:
    out.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.gallevan.qianliyan\n'
              % (os.path.join(root, 'src/main/AndroidManifest.xml'), os.path.join(target, 'resources.ap_')))
