#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aars/{main,test}, puts their
classes on the class path (target/classes, target/test-classes), edits copies of their res/ for Debian's aapt 10,
links the app's res with them, and writes R.java for the app and each library package."""
import os, re, shutil, subprocess, sys, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PKG = 'com.example.educationalpower'
SKIP_R = {'androidx.lifecycle.viewmodel.savedstate'}  # its R.java is in src/main/java


def aars(kind):
    d = os.path.join(T, 'aars', kind)
    names = sorted(f for f in os.listdir(d) if f.endswith('.aar')) if os.path.isdir(d) else []
    seen = {}
    for n in names:
        base = re.sub(r'-v?\d[\w.\-]*\.aar$', '', n)
        if base in seen:
            sys.exit(f'{d} holds two versions of {base}: run mvn clean')
        seen[base] = n
    return [os.path.join(d, n) for n in names]


def extract_classes(aar, out):
    os.makedirs(out, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                tmp = os.path.join(T, 'aar-tmp.jar')
                with open(tmp, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(tmp) as j:
                    for c in j.namelist():
                        if c.endswith('.class') and not c.endswith('module-info.class'):
                            dest = os.path.join(out, c)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, 'wb') as f:
                                f.write(j.read(c))
                os.remove(tmp)


def unpack_res(aar, name):
    """Copies the AAR's res/ with the edits aapt 10 needs; returns (res dir or None, package, R.txt text)."""
    dest = os.path.join(T, 'aar-res', name)
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        if not res:
            return None, pkg, rtxt
        shutil.rmtree(dest, ignore_errors=True)
        for e in res:
            data = z.read(e)
            if e.endswith('.xml'):
                text = data.decode('utf-8')
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                data = text.encode('utf-8')
            p = os.path.join(dest, e)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(data)
    return os.path.join(dest, 'res'), pkg, rtxt


def parse_rtxt(text):
    out = {}
    for line in text.splitlines():
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)$', line.strip())
        if m:
            out[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return out


def write_r(pkg, entries, app):
    by_type = {}
    for (typ, name) in entries:
        if (typ, name) in app:
            by_type.setdefault(typ, []).append((name,) + app[(typ, name)])
    if pkg == 'androidx.core' and ('styleable', 'ColorStateListItem_lStar') in app:
        by_type.setdefault('styleable', []).append(
            ('ColorStateListItem_android_lStar',) + app[('styleable', 'ColorStateListItem_lStar')])
    lines = [f'package {pkg};', '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append(f'  public static final class {typ} {{')
        for name, jtype, value in sorted(by_type[typ]):
            lines.append(f'    public static final {jtype} {name} = {value.replace("{", "{ ").strip()};'
                         if jtype == 'int' else f'    public static final int[] {name} = {value};')
        lines.append('  }')
    lines.append('}')
    path = os.path.join(T, 'generated-sources', 'r', *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    main_aars, test_aars = aars('main'), aars('test')
    main_names = {os.path.basename(a) for a in main_aars}
    stamp = os.path.join(T, 'classes', '.aars')
    listing = '\n'.join(sorted(main_names))
    if not os.path.exists(stamp) or open(stamp).read() != listing:
        for a in main_aars:
            extract_classes(a, os.path.join(T, 'classes'))
        for a in test_aars:
            if os.path.basename(a) not in main_names:
                extract_classes(a, os.path.join(T, 'test-classes'))
        with open(stamp, 'w') as f:
            f.write(listing)
    libs = []
    for a in main_aars:
        res, pkg, rtxt = unpack_res(a, os.path.basename(a)[:-4])
        libs.append((res, pkg, rtxt))
    # dependents before their dependencies: third-party first, then androidx, core-level last
    order = lambda l: (l[1].startswith('androidx.'), l[1].startswith('androidx.core') or 'annotation' in l[1])
    res_dirs = [r for r, _, _ in sorted(libs, key=order) if r]
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.environ.get('MANIFEST', 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '--output-text-symbols', T, '-F', os.path.join(T, 'resources.ap_')]
    if os.path.isdir('src/main/res') and not os.environ.get('NO_APP_RES'):
        cmd += ['-S', 'src/main/res']
    for r in res_dirs:
        cmd += ['-S', r]
    rc = subprocess.call(cmd)
    if rc:
        sys.exit(f'aapt failed ({rc})')
    app = parse_rtxt(open(os.path.join(T, 'R.txt')).read())
    per_pkg = {}
    for _, pkg, rtxt in libs:
        if pkg not in SKIP_R and pkg != APP_PKG:
            per_pkg.setdefault(pkg, {}).update(parse_rtxt(rtxt))
    for pkg, entries in per_pkg.items():
        write_r(pkg, entries, app)


if __name__ == '__main__':
    main()
