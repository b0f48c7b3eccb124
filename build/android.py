#!/usr/bin/env python3
"""The Android steps of the Maven build (generate-sources), as Gradle's Android plugin would do them.

1. AAR classes (classes.jar, libs/*.jar) are unpacked into the output folders, so kotlinc, javac,
   surefire and exec see them.
2. The app's res/ and every AAR's res/ are compiled by Debian's aapt (v1) against the framework,
   giving resources.ap_ (loaded by Robolectric) and R for the app package; the other R packages
   that the code imports get the same ids.
3. The source set: src/main/java and stubs/, less the files named in build/excluded-sources.txt,
   is laid into <target>/src-main with the R classes.
Usage: android.py <target folder>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
APP_PACKAGE = 'com.galnenix.bikevo.outdoor'
# R packages of the app's own code, given the whole table
APP_R_PACKAGES = ['com.bikevo'] + ['com.galnenix.bikevo.lib.' + p for p in
                                   ('blog', 'commons', 'places', 'sensors', 'ui', 'user', 'video', 'weather')]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# old support, android.arch and data-binding libraries come after AndroidX in -S order
OLD_PACKAGES = ('android.support', 'android.arch', 'android.databinding')
# prefix of the old support libraries' own copies of the layouts AndroidX ships under the same names
OLD_LAYOUT_PREFIX = 'support_'


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return p.stdout


def unpack_aar(aar, classes_dir, work):
    """Unpacks one AAR; returns (package, res folder or None, R.txt path or None)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    stamp = os.path.join(out, '.stamp')
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_library_res(os.path.join(out, 'res'))
        open(stamp, 'w').close()
    jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
    os.makedirs(classes_dir, exist_ok=True)
    cstamp = os.path.join(classes_dir, '.aar2-' + name)
    if not os.path.exists(cstamp):
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        # A class that stubs/ stands in for (same path, as for a pre-AndroidX class of a served library) is not unpacked.
                        if info.filename.endswith('.class') and os.path.exists(os.path.join(BASE, 'stubs', info.filename.split('$')[0].replace('.class', '') + '.java')):
                            continue
                        if not info.filename.startswith('META-INF/') or info.filename.endswith('.kotlin_module') or info.filename.startswith('META-INF/services/'):
                            z.extract(info, classes_dir)
        open(cstamp, 'w').close()
    manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(out, 'res')
    rtxt = os.path.join(out, 'R.txt')
    return package, (res if os.path.isdir(res) and os.listdir(res) else None), (rtxt if os.path.exists(rtxt) else None)


def fix_library_res(res):
    """aapt v1 reads aapt2-era values files once two of their forms are rewritten."""
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


ATTR = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)


def dedupe_attrs(res_dirs, defined):
    """Keeps the first definition of each attr in -S order: a later top-level one is dropped, a
    later one inside a declare-styleable becomes a reference."""
    for res in res_dirs:
        here = set()
        for path in sorted(glob.glob(os.path.join(res, 'values*', '*.xml'))):
            text = open(path, encoding='utf-8').read()
            spans = [m.span() for m in STYLEABLE.finditer(text)]

            def repl(m):
                attrs, body = m.group(1), m.group(3)
                name = re.search(r'name="([^"]+)"', attrs)
                if not name or name.group(1).startswith('android:'):
                    return m.group(0)
                name = name.group(1)
                inside = any(a <= m.start() < b for a, b in spans)
                if inside and 'format=' not in attrs and not (body and body.strip()):
                    return m.group(0)
                if name in defined and name not in here:
                    return '<attr name="%s"/>' % name if inside else ''
                here.add(name)
                return m.group(0)
            new = ATTR.sub(repl, text)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
        defined |= here


def copy_app_res(dst):
    """The app's res/ with navigation graphs under xml/ (aapt v1 has no navigation type)."""
    shutil.rmtree(dst, ignore_errors=True)
    src = os.path.join(BASE, 'src', 'main', 'res')
    navigation = set()
    if os.path.isdir(src):
        for folder in os.listdir(src):
            target = folder.replace('navigation', 'xml', 1) if folder.startswith('navigation') else folder
            for f in os.listdir(os.path.join(src, folder)):
                os.makedirs(os.path.join(dst, target), exist_ok=True)
                out = os.path.join(dst, target, f)
                if folder.startswith('navigation'):
                    navigation.add(f.rsplit('.', 1)[0])
                if f.endswith('.xml'):
                    text = open(os.path.join(src, folder, f), encoding='utf-8').read()
                    open(out, 'w', encoding='utf-8').write(text.replace('@navigation/', '@xml/'))
                else:
                    shutil.copy(os.path.join(src, folder, f), out)
    return navigation


def write_ids(res_dirs, dst):
    """aapt v1 rejects forward @id/ references: every id used is declared first."""
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', open(path, encoding='utf-8', errors='replace').read()))
    os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
    with open(os.path.join(dst, 'values', 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write('    <item type="id" name="%s"/>\n' % i)
        f.write('</resources>\n')


def copy_old_layouts(new_res, old_res, dst):
    """The old support libraries ship layouts under the names AndroidX uses for its own (abc_*,
    design_*, ...), each naming its own library's view classes, and only one of a name gets into
    the table. The old ones go in again as support_<name> (their @layout references to such names
    follow), and the old libraries' R classes point at those copies. Returns the renamed names."""
    new_names = {os.path.basename(p)[:-4] for res in new_res for p in glob.glob(os.path.join(res, 'layout*', '*.xml'))}
    old_files = [p for res in old_res for p in glob.glob(os.path.join(res, 'layout*', '*.xml'))
                 if os.path.basename(p)[:-4] in new_names]
    renamed = {os.path.basename(p)[:-4] for p in old_files}
    shutil.rmtree(dst, ignore_errors=True)
    for path in old_files:
        folder = os.path.join(dst, os.path.basename(os.path.dirname(path)))
        os.makedirs(folder, exist_ok=True)
        text = re.sub(r'@layout/([A-Za-z0-9_]+)',
                      lambda m: '@layout/' + OLD_LAYOUT_PREFIX + m.group(1) if m.group(1) in renamed else m.group(0),
                      open(path, encoding='utf-8').read())
        open(os.path.join(folder, OLD_LAYOUT_PREFIX + os.path.basename(path)), 'w', encoding='utf-8').write(text)
    return renamed


def read_symbols(path):
    """R.txt lines keyed by (type, name)."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = line
    return symbols


def write_r(package, lines, out_root, navigation=()):
    by_type = {}
    for line in lines:
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        by_type.setdefault(rtype, []).append((kind, name, value))
        if rtype == 'xml' and name in navigation:
            by_type.setdefault('navigation', []).append((kind, name, value))
    folder = os.path.join(out_root, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('/* Written by build/android.py from aapt\'s symbols. */\npackage %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(by_type):
            f.write('  public static final class %s {\n' % rtype)
            for kind, name, value in by_type[rtype]:
                if kind == 'int[]':
                    f.write('    public static final int[] %s = %s;\n' % (name, value.replace(' }', '}')))
                else:
                    f.write('    public static final int %s = %s;\n' % (name, value))
            f.write('  }\n')
        f.write('}\n')


def lay_sources(out):
    """src/main/java and stubs/, less the files named in build/excluded-sources.txt."""
    listed = os.path.join(BASE, 'build', 'excluded-sources.txt')
    excluded = set()
    if os.path.exists(listed):
        excluded = {l.strip() for l in open(listed) if l.strip() and not l.startswith('#')}
    shutil.rmtree(out, ignore_errors=True)
    for root in ('src/main/java', 'stubs'):
        top = os.path.join(BASE, root)
        for dirpath, _, files in os.walk(top):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, BASE)
                if rel in excluded:
                    continue
                dst = os.path.join(out, os.path.relpath(src, top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.link(src, dst) if os.stat(src).st_dev == os.stat(os.path.dirname(dst)).st_dev else shutil.copy(src, dst)


def main():
    work = os.path.join(TARGET, 'aar')
    classes = os.path.join(TARGET, 'classes')
    main_aars = sorted(glob.glob(os.path.join(TARGET, 'aars', 'main', '*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(TARGET, 'aars', 'test', '*.aar')))
                 if os.path.basename(a) not in main_names]
    libs = []
    for aar in main_aars:
        libs.append((os.path.basename(aar),) + unpack_aar(aar, classes, work))
    for aar in test_aars:
        unpack_aar(aar, os.path.join(TARGET, 'test-classes'), work)

    app_res = os.path.join(TARGET, 'res', 'app')
    navigation = copy_app_res(app_res)
    new_res = [res for _, package, res, _ in libs if res and not package.startswith(OLD_PACKAGES)]
    old_res = [res for _, package, res, _ in libs if res and package.startswith(OLD_PACKAGES)]
    ids_res = os.path.join(TARGET, 'res', 'ids')
    old_layouts_res = os.path.join(TARGET, 'res', 'old-layouts')
    renamed_layouts = copy_old_layouts(new_res, old_res, old_layouts_res)
    write_ids([app_res] + new_res + old_res, ids_res)
    dedupe_attrs([app_res] + new_res + old_res, set())

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', app_res, '-S', ids_res, '-S', old_layouts_res]
    for res in new_res + old_res:
        cmd += ['-S', res]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    # aapt v1 rejects asset file names that are not ASCII: it packs a copy without them, and they
    # are added to the package afterwards under their own names.
    odd_assets = []
    if os.path.isdir(assets):
        aapt_assets = os.path.join(TARGET, 'assets')
        shutil.rmtree(aapt_assets, ignore_errors=True)
        shutil.copytree(assets, aapt_assets, ignore=lambda d, names: [n for n in names if not n.isascii()])
        odd_assets = [os.path.join(d, n) for d, _, names in os.walk(assets) for n in names if not n.isascii()]
        cmd += ['-A', aapt_assets]
    cmd += ['--output-text-symbols', TARGET, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    run(cmd)
    with zipfile.ZipFile(os.path.join(TARGET, 'resources.ap_'), 'a') as apk:
        for path in odd_assets:
            apk.write(path, 'assets/' + os.path.relpath(path, assets).replace(os.sep, '/'))

    symbols = read_symbols(os.path.join(TARGET, 'R.txt'))
    all_lines = list(symbols.values())
    src_main = os.path.join(TARGET, 'src-main')
    lay_sources(src_main)
    for package in [APP_PACKAGE] + APP_R_PACKAGES:
        write_r(package, all_lines, src_main, navigation)
    done = {APP_PACKAGE} | set(APP_R_PACKAGES)
    for _, package, _, rtxt in libs:
        if rtxt and package not in done:
            done.add(package)
            wanted = read_symbols(rtxt)
            lines = []
            for k in wanted:
                if package.startswith('android.support') and k[0] == 'layout' and k[1] in renamed_layouts:
                    lines.append(symbols[('layout', OLD_LAYOUT_PREFIX + k[1])].replace(' ' + OLD_LAYOUT_PREFIX + k[1] + ' ', ' ' + k[1] + ' '))
                elif k in symbols:
                    lines.append(symbols[k])
            write_r(package, lines, src_main)

    config = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
