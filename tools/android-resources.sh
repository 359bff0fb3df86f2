#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and compiles the app's resources with Debian's aapt.
# Arguments: the AAR list written by maven-dependency-plugin:list, the build directory, the folder
# for the generated R classes. Writes the resource package and Robolectric's test_config.properties.
set -euo pipefail
list=$1 target=$2 rdir=$3
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.cyterix.kitchly
# Packages whose files import an R class of their own.
r_packages=app:com.cyterix.appbase:com.cyterix.baseui:app.core.game

aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$rdir"
# Classes are unpacked again only when the AAR list changes.
if ! cmp -s "$list" "$aars/list.txt"; then
  rm -rf "$aars"/* "$target/classes" "$target/test-classes"
  mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools"
  while read -r line; do
    path=$(grep -oE '[^: ]+\.aar' <<<"$line") || continue
    scope=$(grep -oE ':(compile|runtime|provided|test|system):' <<<"$line" | tr -d :)
    name=$(basename "$path" .aar)
    unzip -q -o "$path" -d "$aars/$name"
    dest=$target/classes
    [ "$scope" = test ] && dest=$target/test-classes
    for jar in "$aars/$name/classes.jar" "$aars/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
    done
    echo "$name" >>"$aars/order.txt"
  done <"$list"
  cp "$list" "$aars/list.txt"
fi

res_args=(-S "$base/src/main/res")
packages=$r_packages
while read -r name; do
  dir=$aars/$name
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages=$packages:$pkg
done <"$aars/order.txt"

apk=$target/resources.ap_
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" \
  -A "$base/src/main/assets" -J "$rdir" --custom-package "$app_package" \
  --extra-packages "$packages" -F "$apk"

cat >"$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$app_package
PROPS
