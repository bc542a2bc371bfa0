#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin) in module app, phase generate-sources.
# usage: aapt.sh <repo root: src/main/res, src/main/AndroidManifest.xml> <app build dir> <framework-res.apk> <dir of unpacked AARs>
# Makes, with Debian's aapt (v1):
#   <build>/generated-sources/r-app/…/R.java   R of the app package (compiled by kotlinc's view and javac)
#   <build>/generated-sources/r-libs/…/R.java  R of every AAR package that has resources (javac only)
#   <build>/android/resources.ap_              compiled resources + binary manifest (read by Robolectric)
#   <build>/android/AndroidManifest.xml        app manifest + the AARs' <activity> entries (ui-test-manifest)
#   <build>/test-classes/com/android/tools/test_config.properties  tells Robolectric where these are
set -euo pipefail
base=$1 build=$2 fw=$3 aars=$4
out=$build/android
rm -rf "$out" "$build/generated-sources/r-app" "$build/generated-sources/r-libs"
mkdir -p "$out/aar-res" "$out/r" "$build/generated-sources/r-app" "$build/generated-sources/r-libs"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)

# 1. the AARs' res/, adapted for aapt v1 + API 29 (filter-res.py); the app's res/ comes first: first -S wins
aapt dump resources "$fw" | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$out/framework-attrs.txt"
res_args=(-S "$base/src/main/res") pkgs=()
while read -r d; do
  res_args+=(-S "$out/aar-res/$(basename "$d")")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done < <(python3 "$(dirname "$0")/filter-res.py" "$out/framework-attrs.txt" "$out/aar-res" "$aars"/*/)

# 2. manifest: the app's, plus <activity .../> elements the AARs declare (no real manifest merger)
activities=$(cat "$aars"/*/AndroidManifest.xml | tr '\n' ' ' | grep -o '<activity[^>]*/>' | tr -s ' ' || true)
awk -v acts="$activities" '/<\/application>/ && acts != "" { print "        " acts } { print }' \
  "$base/src/main/AndroidManifest.xml" > "$out/AndroidManifest.xml"

# 3. aapt: R.java for the app package and (--extra-packages) each AAR package; resources.ap_
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$out/AndroidManifest.xml" -I "$fw" "${res_args[@]}" \
  -J "$out/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
# drop aapt's javadoc (28 MB -> a few MB), split the app's R from the libraries' R
find "$out/r" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/\s*##gs' {} +
app_dir=${app_pkg//.//}
mkdir -p "$build/generated-sources/r-app/$(dirname "$app_dir")"
mv "$out/r/$app_dir" "$build/generated-sources/r-app/$app_dir"
cp -r "$out/r/." "$build/generated-sources/r-libs/"

# 4. Robolectric's build-system API file
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "aapt: R for $app_pkg + ${#pkgs[@]} AAR packages -> $out/resources.ap_"
