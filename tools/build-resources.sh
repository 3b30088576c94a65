#!/usr/bin/env bash
# Unpacks the AARs onto the class path and has aapt make R and the resource APK for Robolectric.
# Usage: build-resources.sh BUILD_DIR CLASSES_DIR TEST_CLASSES_DIR
set -euo pipefail
build=$1 classes=$2 testClasses=$3
cd "$(dirname "$0")/.."
rm -rf "$build/aar" "$build/generated-sources/r"
mkdir -p "$build/aar" "$build/generated-sources/r" "$classes" "$testClasses/com/android/tools"
res=() packages=()
for scope in main test; do
  into=$classes; [ "$scope" = test ] && into=$testClasses
  for aar in "$build/aars-$scope"/*.aar; do
    [ -e "$aar" ] || continue
    # the test scope lists the main AARs again
    [ "$scope" = test ] && [ -e "$build/aars-main/$(basename "$aar")" ] && continue
    dir="$build/aar/$scope/$(basename "$aar" .aar)"
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$into"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$into"; done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt 1 does not know aapt2's <id name="x"/> shorthand
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  -J "$build/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$build/resources.ap_"
cat > "$testClasses/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$(realpath "$build/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.means.paperwork.subscribe
CONF
