#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, then makes the R classes and the
# resource APK with aapt (v1) and writes Robolectric's test_config.properties.
# Usage: android-res.sh <build dir> <colon-separated packages for R>
set -e
T=$1; PKGS=$2; ROOT=$(cd "$(dirname "$0")/../.." && pwd)
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=()
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar-x/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'META-INF/*' -d "$T/classes"
    [ -d "$d/res/values" ] && sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$d"/res/values/*.xml
  fi
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${RES[@]}" --extra-packages "$PKGS" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.solrinix.genesisdashboard
P
