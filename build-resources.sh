#!/usr/bin/env bash
# Run by Maven (generate-sources) after it has copied the AARs into target/aar: puts each AAR's
# classes on the class path (test-only ones into test-classes), then has Debian's aapt build the
# R classes and the resource apk that Robolectric reads, from the app's and the libraries' resources.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
t=target
rm -rf $t/aar/x $t/generated-sources/r
mkdir -p $t/aar/x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for aar in $t/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/x/$name
  unzip -qo "$aar" -d "$dir"
  out=$t/test-classes
  [ -f "$t/aar/main/$name.aar" ] && out=$t/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -qo "$jar" -d "$out"
  done
  [ "$out" = $t/classes ] || continue
  if [ -d "$dir/res" ]; then
    # aapt v1 knows neither the <id name=".."/> shorthand nor a format on android: attributes.
    { grep -rlE '<id name=|"android:[^"]*" format=|format="[^"]*" name="android:' "$dir/res" || true; } | xargs -r sed -i -E \
      -e 's#<id name=("[^"]*") ?/>#<item type="id" name=\1/>#g' \
      -e 's#(name="android:[^"]*") format="[^"]*"#\1#g' -e 's#format="[^"]*" (name="android:)#\1#g'
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.galdabex.radioapp
EOF
