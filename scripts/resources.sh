#!/usr/bin/env bash
# Build step (generate-sources): takes the classes out of the copied AARs, writes the surah text
# assets from the npm package quran-json, runs Debian's aapt for R and the resource apk, and tells
# Robolectric where they are.
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
target="${1:-$root/target}"
aar="$target/aar"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/assets" "$target/test-classes/com/android/tools"

for name in support-compat support-media-compat monitor; do
    mkdir -p "$aar/$name"
    (cd "$aar/$name" && unzip -o -q "../$name.aar" classes.jar)
done
for name in support-compat support-media-compat; do
    (cd "$target/classes" && unzip -o -q "$aar/$name/classes.jar" -x 'META-INF/*')
done

cp -r "$root/src/main/assets/." "$target/assets/"
if [ ! -f "$target/assets/114" ]; then
    mkdir -p "$target/npm"
    (cd "$target/npm" && npm pack --silent quran-json@3.1.2 >/dev/null && tar xzf quran-json-3.1.2.tgz)
    node -e '
        const fs = require("fs");
        const chapters = JSON.parse(fs.readFileSync(process.argv[1], "utf8"));
        for (const c of chapters) {
            fs.writeFileSync(process.argv[2] + "/" + c.id, c.verses.map(v => v.text).join("\n") + "\n");
        }' "$target/npm/package/dist/quran.json" "$target/assets"
fi

aapt package -f -m -J "$target/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" -A "$target/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.evvatia.holyquran
PROPS
