#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the aar libraries that the dependency plugin
# copied to target/aars, puts their classes in target/classes, and compiles the app's and the
# libraries' resources with Debian's aapt into R classes and the resource table that Robolectric
# loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
res=() packages=()
for aar in "$t"/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$t/classes"
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
        # androidx.cardview's R is part of the sources.
        [ "$package" = androidx.cardview ] || packages+=("$package")
    fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=in.fenterio.deliveryperson
EOF
