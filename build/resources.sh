#!/usr/bin/env bash
# Runs at generate-sources: unpacks the AARs that Maven copied to target/aars (classes into target/classes),
# compiles src/main/res with the libraries' resources through Debian's aapt, writes R for the app and every
# library package, the resources .ap_ and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] || { echo "missing $FW: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar

res_args=()
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    # aapt v1 rejects some forms that newer libraries use
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v3[0-9]* "$dir"/res/*-v4[0-9]*
      find "$dir/res" -name '*.xml' -path '*values*' -exec perl -0pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<dimen (name="[^"]+")>([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" $1>$2<\/item>/g' {} +
    fi
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    p=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# libraries use some ids before they define them: declare every @+id of their layouts
mkdir -p $T/aar-ids/values
{ echo '<resources>'
  cat $T/aar/*/res/layout*/*.xml 2>/dev/null | grep -o '@+id/[A-Za-z0-9_]*' | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'
  echo '</resources>'; } > $T/aar-ids/values/ids.xml
res_args+=(-S $T/aar-ids)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.priladex.plus$' | paste -sd: -)
extra="$extra:com.galrotix.oads"   # the ad module reads the app's resources through its own R
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FW" -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.priladex.plus
EOF
