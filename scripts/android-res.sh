#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   $1 = project basedir, $2 = build dir (target), $3 = file with the AAR paths in Maven's
#   dependency order (written by dependency:build-classpath with includeTypes=aar).
# 1. unzips every AAR and puts its classes.jar + libs/*.jar into target/classes
#    (Maven puts no AAR on a class path; javac and surefire both read target/classes);
# 2. runs Debian's aapt over copies of the app's res + every AAR's res: R.java for the app
#    package and for every library package that has resources, and a resource APK;
# 3. writes com/android/tools/test_config.properties (what the Android Gradle plugin
#    writes for Robolectric) into target/test-classes.
set -euo pipefail
BASE=$1; OUT=$2; LIST=$3; R_MODE=${4:-stubs}   # stubs | full (see below)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=${ANDROID_FRAMEWORK_API:-29}   # the API level of $FRAMEWORK (Debian's: Android 10)
HERE=$(cd "$(dirname "$0")" && pwd)

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ] || ! command -v unzip >/dev/null; then
  echo "[android-res] installing aapt, android-framework-res, unzip with apt-get"
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

AARS=$OUT/aar; GEN=$OUT/generated-sources/r; CLASSES=$OUT/classes; APK_DIR=$OUT/aapt
# target/classes too: no class of a library version that is no longer a dependency stays
# (this runs before process-resources and compile, which fill it again)
rm -rf "$AARS" "$GEN" "$APK_DIR" "$CLASSES"; mkdir -p "$AARS" "$GEN" "$CLASSES" "$APK_DIR"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$AARS/000-app/res"
[ -d "$BASE/src/main/res" ] && cp -r "$BASE/src/main/res/." "$AARS/000-app/res/"
res_dirs=("$AARS/000-app/res"); pkgs=(); n=0
# Maven's order, except that the pre-AndroidX support library (com.android.support,
# android.arch) goes last: where both define a resource (abc_*, design_*), AndroidX's
# must win, since AndroidX code casts what those layouts inflate to androidx classes.
mapfile -t aar_files < <(tr ':' '\n' < "$LIST" | grep . | grep -v -e /com/android/support/ -e /android/arch/
                         tr ':' '\n' < "$LIST" | grep -e /com/android/support/ -e /android/arch/)
for aar in "${aar_files[@]}"; do
  n=$((n + 1)); d=$AARS/$(printf %03d $n)-$(basename "$aar" .aar)
  unzip -qq -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$CLASSES"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=("$d/res"); fi
  if [ -s "$d/R.txt" ]; then   # the library has resources, so its code needs an R class
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -z "$pkg" ]; then echo "[android-res] WARNING: $(basename "$aar") has resources but no package name" >&2
    elif [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
  fi
done
# a module-info.class in target/classes would make surefire run tests on the module path
rm -f "$CLASSES/module-info.class"; rm -rf "$CLASSES/META-INF/versions"/*/module-info.class

aapt dump resources "$FRAMEWORK" | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' \
  | sort -u > "$APK_DIR/framework-attrs.txt"
perl "$HERE/aapt1-compat.pl" "$MAX_API" "$APK_DIR/framework-attrs.txt" "${res_dirs[@]}"

res_args=(); for d in "${res_dirs[@]}"; do res_args+=(-S "$d"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
full_r=(); [ "$R_MODE" = full ] && full_r=(--extra-packages "$extra")
echo "[android-res] aapt: app + $n AARs, ${#res_dirs[@]} res dirs; R.java for $app_pkg + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages ($R_MODE)"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" -J "$GEN" "${full_r[@]}" \
  --output-text-symbols "$APK_DIR" -F "$APK_DIR/resources.ap_" 2>&1 \
  | { grep -v '^nothing matches overlay file' || true; }

# R_MODE=stubs: each library package's R.java is a stub whose nested classes extend the
# app's (made non-final); the JVM resolves androidx.appcompat.R$attr.foo to the app's field.
# With R_MODE=full, aapt writes a full copy (about 2 MB) for each library package instead,
# which costs about 0.2 s of aapt and 0.25 s of javac per package.
if [ "$R_MODE" = stubs ]; then
  app_r=$GEN/${app_pkg//.//}/R.java
  types=$(sed -n 's/^ *public static final class \([A-Za-z_]*\) {.*/\1/p' "$app_r")
  sed -i -E 's/^( *)public static final class ([A-Za-z_]+) \{/\1public static class \2 {/' "$app_r"
  for p in ${extra//:/ }; do
    mkdir -p "$GEN/${p//.//}"
    { echo "package $p;"; echo "public final class R {"
      for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
      echo "}"; } > "$GEN/${p//.//}/R.java"
  done
fi

# Robolectric 4.18.1 reads android_merged_manifest, android_resource_apk (resources.arsc,
# compiled XML and assets in one zip) and android_custom_package from this file.
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK_DIR/resources.ap_
android_custom_package=$app_pkg
PROPS
