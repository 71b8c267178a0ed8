#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR dependencies (classes into
# target/classes, androidx.test's monitor into target/test-classes), makes R and
# target/resources.ap_ with aapt, and writes Robolectric's test_config.properties.
set -eu
cd "$(dirname "$0")"
t=$PWD/target
res=(-S src/main/res)
pkgs=()
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  out=$t/classes
  [ "$(basename "$d")" = monitor ] && out=$t/test-classes && rm -rf "$d/res"
  [ -f "$d/classes.jar" ] && mkdir -p "$out" && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
  [ -d "$d/res" ] || continue
  # aapt v1 does not read aapt2's <id name="x"/> shorthand.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.cyleren.mahapurushderbani
END
