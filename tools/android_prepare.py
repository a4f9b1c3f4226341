#!/usr/bin/env python3
"""Readies the Android parts that Maven cannot handle by itself; run it before `mvn`.

1. Many androidx POMs name AAR dependencies without <type>aar</type>, so Maven asks for a .jar that
   does not exist, and Maven never puts an .aar on a class path anyway. For every such artifact this
   fetches the .aar and puts its classes.jar into the local repository as that artifact's .jar.
2. Compiles src/main/res together with the res/ folders of every AAR on the class path with Debian's
   aapt (against /usr/share/android-framework-res/framework-res.apk), writing R.java for the app and
   for each library package to target/generated-sources/aapt and the resource package that
   Robolectric loads to target/resources.ap_.
"""
import os
import re
import shutil
import subprocess
import sys
import tempfile
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MISSING = re.compile(r"([\w.\-]+):([\w.\-]+):jar:([\w.\-]+)")


def mvn(args, pom=os.path.join(ROOT, "pom.xml")):
    proc = subprocess.run(["mvn", "-B", "-f", pom] + args, capture_output=True, text=True)
    return proc.returncode, proc.stdout + proc.stderr


def local_repo():
    code, out = mvn(["-q", "help:evaluate", "-Dexpression=settings.localRepository", "-DforceStdout"])
    path = out.strip().splitlines()[-1] if code == 0 else ""
    return path if os.path.isdir(path) else os.path.expanduser("~/.m2/repository")


def artifact_dir(repo, group, artifact, version):
    return os.path.join(repo, *group.split("."), artifact, version)


def fetch_aars(coords):
    """Downloads the .aar of each (group, artifact, version) through a throwaway POM; returns those that
    have none (artifacts with a POM alone, such as kotlin-stdlib-common 2.x, which hold no classes)."""
    coords, without = list(coords), []
    while coords:
        deps = "".join(
            "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>aar</type>"
            "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
            "</dependency>" % c for c in coords)
        with tempfile.TemporaryDirectory() as tmp:
            pom = os.path.join(tmp, "pom.xml")
            with open(pom, "w") as f:
                f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                        "<groupId>tmp</groupId><artifactId>aars</artifactId><version>1</version>"
                        "<dependencies>%s</dependencies></project>" % deps)
            code, out = mvn(["dependency:resolve"], pom)
        if code == 0:
            break
        failed = set(re.findall(r"([\w.\-]+):([\w.\-]+):aar:([\w.\-]+)", out.split("could not be resolved", 1)[-1]))
        failed &= set(coords)
        if not failed:
            sys.exit("could not fetch AARs:\n" + out[-4000:])
        without += sorted(failed)
        coords = [c for c in coords if c not in failed]
    return without


def install_classes_jars(repo, coords, without):
    for group, artifact, version in coords:
        folder = artifact_dir(repo, group, artifact, version)
        name = "%s-%s" % (artifact, version)
        data = None
        if (group, artifact, version) not in without:
            with zipfile.ZipFile(os.path.join(folder, name + ".aar")) as aar:
                data = aar.read("classes.jar") if "classes.jar" in aar.namelist() else None
        jar = os.path.join(folder, name + ".jar")
        if data is None:  # no classes (resources only, or a POM alone): an empty jar stands for them
            with zipfile.ZipFile(jar, "w"):
                pass
        else:
            with open(jar, "wb") as f:
                f.write(data)
        # Marks the jar as installed locally, so that Maven takes it without asking a registry.
        tracking = os.path.join(folder, "_remote.repositories")
        line = "%s.jar>=\n" % name
        if not os.path.exists(tracking) or line not in open(tracking).read():
            with open(tracking, "a") as f:
                f.write(line)


def resolve(repo):
    """Resolves the project's test class path, turning AARs into jars until nothing is missing."""
    for _ in range(30):
        code, out = mvn(["dependency:build-classpath", "-Dmdep.outputFile=" + os.path.join(TARGET, "classpath.txt")])
        if code == 0:
            return
        errors = " ".join(l for l in out.splitlines() if "[ERROR]" in l)
        if "version conflict" in errors:
            sys.exit("manage the conflicting versions in pom.xml's dependencyManagement:\n" + errors[:4000])
        missing = sorted(set(c for c in MISSING.findall(errors.split("could not be resolved", 1)[-1].split("Could not find artifact", 1)[-1])
                             if c[0] != "com.fenvovik"))
        if not missing:
            sys.exit(out[-6000:])
        print("AARs as jars:", ", ".join(":".join(c) for c in missing))
        install_classes_jars(repo, missing, fetch_aars(missing))
    sys.exit("class path still unresolved")


def unpack_aar_resources():
    """Extracts res/ and the package name of every AAR on the class path; returns (res dirs, packages)."""
    with open(os.path.join(TARGET, "classpath.txt")) as f:
        jars = [p for p in f.read().strip().split(os.pathsep) if p]
    out_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(out_root, ignore_errors=True)
    res_dirs, packages = [], []
    # The class path may name an artifact twice, as its jar and as its .aar.
    for aar_path in sorted(set(os.path.splitext(p)[0] + ".aar" for p in jars)):
        if not os.path.exists(aar_path):
            continue
        name = os.path.basename(aar_path)[:-4]
        dest = os.path.join(out_root, name)
        with zipfile.ZipFile(aar_path) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            for entry in aar.namelist():
                if not entry.startswith("res/") or entry.endswith("/"):
                    continue
                folder = entry.split("/")[1]
                # Qualified -v31 and above: they name framework resources newer than aapt's framework-res.
                # Layouts stay: they use only older attributes, and Glance needs their R fields (widgets).
                api = re.search(r"-v(\d+)", folder)
                if api and int(api.group(1)) >= 31 and not folder.startswith("layout-"):
                    continue
                data = aar.read(entry)
                if entry.endswith(".xml"):
                    data = adapt_for_aapt(data.decode("utf-8")).encode("utf-8")
                path = os.path.join(dest, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(data)
        if os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
        if package not in packages:
            packages.append(package)
    return res_dirs, packages


def adapt_for_aapt(text):
    """Debian's aapt 0.2 knows only the long form of id items and no attributes newer than API 29."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = "\n".join(l for l in text.split("\n") if "android:lStar" not in l and "android:clipToOutline" not in l)
    return text


def run_aapt(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    extra = [p for p in packages if p != "com.fenvovik.YSPocketTools"]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.exit("aapt failed:\n" + proc.stdout + proc.stderr)


def main():
    os.makedirs(TARGET, exist_ok=True)
    repo = local_repo()
    resolve(repo)
    res_dirs, packages = unpack_aar_resources()
    run_aapt(res_dirs, packages)
    print("android_prepare: %d AAR resource folders, R for %d packages" % (len(res_dirs), len(packages) + 1))


if __name__ == "__main__":
    main()
