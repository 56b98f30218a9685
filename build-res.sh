#!/usr/bin/env bash
# Called by pom.xml with the dependencies' classpath: unpacks each AAR's classes to target/aar-classes
# and makes every R there with Debian's aapt, with Robolectric's test config.
set -e
cd "$(dirname "$0")"
out=target/aar-classes
rm -rf $out target/aar target/r && mkdir -p $out/com/android/tools target/aar target/r
res= pkgs=
for aar in $(tr : '\n' <<< "$1" | grep '\.aar$'); do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d $out
    if [ -n "$(find "$dir/res" -type f 2>/dev/null)" ]; then
        # aapt 1 knows no <id name="x"/>
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
        res="$res -S $dir/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/r -F target/res.apk
javac -nowarn -d $out $(find target/r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/target/res.apk" > $out/com/android/tools/test_config.properties
