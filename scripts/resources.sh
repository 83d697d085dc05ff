#!/usr/bin/env bash
# Unpacks the AARs (classes onto target/classes, res for aapt), runs Debian's aapt v1 over the app's
# and the libraries' resources, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; L=$T/aar-res; R=$T/generated-sources/r
if [ ! -f $T/aars.stamp ]; then
  rm -rf $L; mkdir -p $L $T/classes
  for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar); d=$L/$n; mkdir -p $d
    unzip -q -o "$a" 'res/*' AndroidManifest.xml classes.jar 'libs/*.jar' -d $d 2>/dev/null || true
    for j in $d/classes.jar $d/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' -d $T/classes || true
      for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
        unzip -p "$j" "$m" > $T/classes/META-INF/${n}_$(basename "$m")
      done
    done
    rm -rf $d/classes.jar $d/libs
  done
  python3 scripts/fixres.py $L
  touch $T/aars.stamp
fi
args=(); pk=()
for d in $L/*/; do
  [ -d $d/res ] && args+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && pk+=($p)
done
pk+=(com.payu.ui)
rm -rf $R; mkdir -p $R $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-crunch --custom-package com.ri.rechargeportal \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res -S stubs/lib/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages $(IFS=:; echo "${pk[*]}") -J $R -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ri.rechargeportal
P
