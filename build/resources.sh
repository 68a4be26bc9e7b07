#!/usr/bin/env bash
# Unpacks the resolved .aar files into target/classes, compiles the app's and the libraries'
# resources with Debian's aapt into R classes and target/resources.ap_, and writes the test config
# that Robolectric reads. Arguments: the .aar files (run by maven-antrun-plugin, generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/r && mkdir -p $t/aar $t/r $t/classes $t/assets $t/test-classes/com/android/tools
res_args=() packages=()
for aar in "$@"; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." $t/assets/
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither of these aapt2 forms
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr [^>]*)format="[^"]*"([^>]*name="android:)/\1\2/g' \
      -e 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
cp -r src/main/assets/. $t/assets/
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/r -F $t/resources.ap_
# aapt v1 refuses non-ASCII asset names (星球认识.json), so the assets are zipped in afterwards
mkdir -p $t/apk && rm -rf $t/apk/assets && cp -r $t/assets $t/apk/assets && jar uf $t/resources.ap_ -C $t/apk assets
find $t/r -name R.java > $t/r/sources.txt
javac -nowarn -encoding UTF-8 -d $t/classes @$t/r/sources.txt
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/$t/assets
android_custom_package=gxsw.hkaj.comg
PROPS
