#!/usr/bin/env bash
# Android steps Maven has no plugin for: unpacks the AARs that target/aar and target/aar-test hold, copies the
# tutorials' sources into the assets, makes R and the resource package with Debian's aapt, and writes the
# configuration Robolectric reads.
set -euo pipefail
T=$PWD/target
APP=androiddeveloper.scorpionfun.android.tutorials
rm -rf "$T/aar-x" "$T/assets" "$T/generated-sources/aapt"
mkdir -p "$T/aar-x" "$T/assets" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes/com/android/tools"

res=() pkgs=()
for dir in aar aar-test; do
  out=$T/classes; [ $dir = aar-test ] && out=$T/test-classes
  for a in "$T"/$dir/*.aar; do
    [ -f "$a" ] || continue
    x=$T/aar-x/$(basename "$a" .aar); unzip -qo "$a" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    [ $dir = aar ] || continue
    [ -d "$x/res" ] && res+=(-S "$x/res")
    [ -s "$x/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml")")
  done
done

# Each listed tutorial's folder <tag>/<Name>/ holds its activity and the layout that it sets.
for tag in basic advance library pro; do
  for name in $(awk -v tag="name=\"$tag\"" '/<string-array/ { on = index($0, tag) && !/\/>/ }
      on && /<item>/ { gsub(/.*<item>|<\/item>.*/, ""); print } /<\/string-array>/ { on = 0 }' src/main/res/values/arrays.xml); do
    java=src/main/java/${APP//.//}/home/$tag/MainActivity$name.java
    mkdir -p "$T/assets/$tag/$name"
    cp "$java" "$T/assets/$tag/$name/"
    for layout in $(grep -o 'R\.layout\.[a-z_]*' "$java" | cut -d. -f3 | sort -u); do
      cp "src/main/res/layout/$layout.xml" "$T/assets/$tag/$name/"
    done
  done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A "$T/assets" \
  -J "$T/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
