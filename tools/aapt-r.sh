#!/bin/bash
# aapt-r.sh AAR_DIR OUT_DIR MAIN_DIR [TEST_CLASSES_DIR] : generate R.java for the app package, its library
# packages and every unpacked AAR that has resources, with one shared id space (like AGP's
# non-namespaced R classes), and the resource APK that Robolectric reads (named, with the manifest and
# the assets, in TEST_CLASSES_DIR/com/android/tools/test_config.properties).
set -euo pipefail
AARS=$1; OUT=$2; MAIN=$3; TESTS=${4:-}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGES=com.melsatra.android.view:com.melsatra.client.ui.device.add:com.melsatra.client
mkdir -p "$OUT"
# Debian's aapt is aapt1 (Android 10): rewrite aapt2-only shorthand in the unpacked AAR values files
python3 "$(dirname "$0")/aar-res-fix.py" "$AARS"/*/
args=(); pkgs=()
# AAR dirs are named groupId.artifactId-version (copy-dependencies prependGroupId); the pre-AndroidX
# support libraries are on the class path only for old libraries' signatures: their attrs clash with
# androidx's in aapt1, so their res/ is skipped (AAPT_SKIP, a grep -E pattern on the dir name)
SKIP=${AAPT_SKIP:-'^(com\.android\.support|android\.arch)\.'}
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  basename "$d" | grep -qE "$SKIP" && continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
extra=$(IFS=:; echo "$APP_PACKAGES:${pkgs[*]}")
APK=$(dirname "$OUT")/../resources.ap_
# attributes newer than API 29 that the AARs name (android:lStar), in a second framework package
FWX=$(dirname "$OUT")/../fw-extra.apk
aapt package -f -x -M "$(dirname "$0")/fw-extra/AndroidManifest.xml" -S "$(dirname "$0")/fw-extra/res" -F "$FWX"
assets=(); [ -d "$MAIN/assets" ] && assets=(-A "$MAIN/assets")
# app resources first (highest priority), library resources as overlays after it
aapt package -f -m --auto-add-overlay -M "$MAIN/AndroidManifest.xml" \
  -S "$MAIN/res" "${args[@]}" "${assets[@]}" -I "$FW" -I "$FWX" -J "$OUT" -F "$APK" --extra-packages "$extra"
echo "aapt: R.java for $(find "$OUT" -name R.java | wc -l) packages"
if [ -n "$TESTS" ]; then
  mkdir -p "$TESTS/com/android/tools"
  APK=$(cd "$(dirname "$APK")" && pwd)/$(basename "$APK"); M=$(cd "$MAIN" && pwd)
  { echo "android_resource_apk=$APK"; echo "android_merged_manifest=$M/AndroidManifest.xml"
    echo "android_merged_assets=$M/assets"; echo "android_custom_package=com.melsatra.mynetvue4"; } \
    > "$TESTS/com/android/tools/test_config.properties"
fi
