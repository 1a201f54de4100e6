#!/usr/bin/env python3
"""Build step run by the pom before compiling.

prepare.py PROJECT OUT AAR_DIR [TEST_AAR_DIR]
Unzips each .aar of AAR_DIR into OUT/aar/<name>; with TEST_AAR_DIR also unzips each AAR's classes.jar
and libs/*.jar into OUT/classes (test-only AARs into OUT/test-classes) and writes
OUT/test-classes/com/android/tools/test_config.properties. Rewrites the AARs' res into OUT/res/ so that
Debian's aapt 1 accepts it, runs aapt into OUT/generated-sources/r and OUT/resources.ap_, and strips
the comments from the generated R files.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

project, out, aar_dir = (os.path.abspath(a) for a in sys.argv[1:4])
test_aar_dir = os.path.abspath(sys.argv[4]) if len(sys.argv) > 4 else None
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip(src, dest):
    with zipfile.ZipFile(src) as z:
        z.extractall(dest)


def unpack(aar):
    dest = os.path.join(out, 'aar', os.path.basename(aar)[:-4])
    if not os.path.isdir(dest):
        unzip(aar, dest)
    return dest


aars = sorted(glob.glob(os.path.join(aar_dir, '*.aar')))
main_names = {os.path.basename(a) for a in aars}
lib_dirs = [unpack(a) for a in aars]
if test_aar_dir:
    test_aars = [a for a in sorted(glob.glob(os.path.join(test_aar_dir, '*.aar')))
                 if os.path.basename(a) not in main_names]
    for a, classes in [(a, 'classes') for a in aars] + [(a, 'test-classes') for a in test_aars]:
        d = unpack(a)
        for jar in [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs', '*.jar'))):
            if os.path.isfile(jar):
                unzip(jar, os.path.join(out, classes))

# --- resource fix-up for aapt 1 ---
res_out = os.path.join(out, 'res')
shutil.rmtree(res_out, ignore_errors=True)
macros, ids, packages, res_dirs = {}, set(), [], []
values_files = []
for d in lib_dirs:
    res = os.path.join(d, 'res')
    files = [f for f in glob.glob(os.path.join(res, '*', '*')) if os.path.isfile(f)]
    if not files:
        continue
    packages.append(re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1))
    dest = os.path.join(res_out, os.path.basename(d))
    res_dirs.append(dest)
    for f in files:
        folder = os.path.basename(os.path.dirname(f))
        v = re.search(r'-v(\d+)$', folder)
        if v and int(v.group(1)) >= 31:
            continue
        text = open(f, encoding='utf-8').read() if f.endswith('.xml') else None
        target = os.path.join(dest, folder, os.path.basename(f))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        if text is None:
            shutil.copyfile(f, target)
            continue
        ids.update(re.findall(r'@\+?id/([\w.]+)', text))
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
        values_files.append((target, text))


def styleable_fix(m):
    block = re.sub(r'<attr[^>]*name="android:[^>]*>',
                   lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    return block.replace('<attr name="android:lStar"', '<attr name="android_lStar" format="float"')


def macro(m):
    value = macros[m.group(1)]
    return re.sub(r'@macro/([\w.]+)', macro, value)


for target, text in values_files:
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', macro, text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', text)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable_fix, text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    open(target, 'w', encoding='utf-8').write(text)

ids_dir = os.path.join(res_out, '_ids')
os.makedirs(os.path.join(ids_dir, 'values'))
with open(os.path.join(ids_dir, 'values', 'ids.xml'), 'w') as f:
    f.write('<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')

# --- aapt ---
gen = os.path.join(out, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest]
app_res = os.path.join(project, 'src', 'main', 'res')
for r in ([app_res] if os.path.isdir(app_res) else []) + res_dirs + [ids_dir]:
    cmd += ['-S', r]
assets = os.path.join(project, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(packages), '-J', gen, '-F', os.path.join(out, 'resources.ap_')]
subprocess.run(cmd, check=True)
for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
    text = open(r, encoding='utf-8').read()
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    open(r, 'w', encoding='utf-8').write(re.sub(r'\n\s*\n', '\n', text))

if test_aar_dir:
    cfg = os.path.join(out, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            manifest, os.path.join(out, 'resources.ap_'), 'best.hd.wallpapers.beautiful'))
