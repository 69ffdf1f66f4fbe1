#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun-plugin in generate-sources):
# unzips the AAR libraries onto the class path, links the resources with Debian's aapt
# and writes the resource package and test_config.properties that Robolectric reads.
# Usage: android.sh BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
out=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/assets"

# AAR classes: main libraries into classes/, test-only ones into test-classes/
unpack() {  # dir-of-aars classes-dir
    for f in "$1"/*.aar; do
        name=$(basename "$f" .aar)
        dir="$out/aar/$name"
        if [ ! -f "$dir/.done" ]; then
            rm -rf "$dir" && mkdir -p "$dir"
            unzip -q -o "$f" -d "$dir"
            # aapt 10 knows no <id> tag: write those ids as <item type="id">
            find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$2"
            done
            touch "$dir/.done"
        fi
    done
}
unpack "$out/aar-files" "$out/classes"
unpack "$out/aar-test-files" "$out/test-classes"

# resources: the app's own, then every AAR with res/, each AAR package gets its R too
res_args=(-S "$root/src/main/res")
packages=()
for f in "$out"/aar-files/*.aar; do
    dir="$out/aar/$(basename "$f" .aar)"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    [ -n "$pkg" ] && packages+=("$pkg")
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$out/assets/"
done
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$out/assets/"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -J "$out/generated-sources/r" \
    -M "$root/src/main/AndroidManifest.xml" \
    "${res_args[@]}" \
    -A "$out/assets" \
    --extra-packages "$extra" \
    -I "$framework" \
    -F "$out/resources.ap_"
# the program's own Manifest.java stays: aapt writes one only for declared permissions
rm -f "$out/generated-sources/r/com/eldedor/medical/Manifest.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=com.eldedor.medical
EOF
