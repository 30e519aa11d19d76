#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources): unpacks the AAR dependencies that maven-dependency-plugin
copied to target/aar (and target/aar-test), puts their classes on the class path (target/classes, target/test-classes),
links the app's and the libraries' resources with Debian's aapt into R and target/resources.ap_, gives each library
package an R whose nested classes extend the app's, and writes Robolectric's test_config.properties."""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, 'target')
unpacked = os.path.join(target, 'aar-unpacked')
gen = os.path.join(target, 'generated-sources', 'r')
app_package = 'com.evrovan.nnkphbs.patriots'
framework = '/usr/share/android-framework-res/framework-res.apk'


def unpack(aar_dir, classes_dir):
    libs = []
    if not os.path.isdir(aar_dir):
        return libs
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(unpacked, name[:-4])
        stamp = os.path.join(out, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(out)
            rewrite_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        jars = [os.path.join(out, 'classes.jar')]
        libdir = os.path.join(out, 'libs')
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('.class') and not entry.startswith('META-INF/'):
                            z.extract(entry, classes_dir)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((package, os.path.join(out, 'res')))
    return libs


def rewrite_res(res):
    """What Debian's aapt 1 cannot read in these libraries' resources, written the way it can."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            new = text
            if folder.startswith('values'):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr ([^>]*?)format="[^"]*"\s*([^>]*?name="android:)', r'<attr \1\2', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def library_r(package, classes):
    body = ''.join(f'    public static class {c} extends {app_package}.R.{c} {{\n    }}\n' for c in classes)
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write(f'package {package};\n\npublic final class R {{\n{body}}}\n')


def main():
    libs = unpack(os.path.join(target, 'aar'), os.path.join(target, 'classes'))
    unpack(os.path.join(target, 'aar-test'), os.path.join(target, 'test-classes'))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(base, 'src/main/res')]
    for _, res in libs:
        if os.path.isdir(res):
            cmd += ['-S', res]
    cmd += ['-I', framework, '-m', '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit(r.returncode)
    r_path = os.path.join(gen, *app_package.split('.'), 'R.java')
    text = open(r_path, encoding='utf-8').read()
    text = text.replace('public static final class', 'public static class')
    open(r_path, 'w', encoding='utf-8').write(text)
    classes = re.findall(r'public static class (\w+)', text)
    for package in sorted({p for p, _ in libs} - {app_package}):
        # The first commit holds its own R for a few library packages (with their ids): that copy is built.
        if not os.path.exists(os.path.join(base, 'src/main/java', *package.split('.'), 'R.java')):
            library_r(package, classes)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.join(base, "src/main/AndroidManifest.xml")}\n')
        f.write(f'android_resource_apk={os.path.join(target, "resources.ap_")}\n')
        f.write(f'android_custom_package={app_package}\n')


main()
