#!/usr/bin/env bash
# Unpacks each AAR, puts its classes on the class path and runs aapt over the app's and the AARs'
# resources: R.java files into target/generated-sources/r, the resource package into target/.
set -euo pipefail
framework=$1
out=target
mkdir -p $out/classes $out/generated-sources/r
res=(-S src/main/res) pkgs=()
while IFS= read -r aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  manifest=$dir/AndroidManifest.xml
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out/classes
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
  fi
done < <(find $out/aars -name "*.aar" | sort)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $out/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" --extra-packages "$extra" -I "$framework" -A src/main/assets -F $out/photosuit.ap_
mkdir -p $out/classes/com/android/tools
cat > $out/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/photosuit.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dorrotix.jacketmen.photosuit
PROPS
