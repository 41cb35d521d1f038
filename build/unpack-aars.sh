#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR under $1 and its classes.jar into $2.
# With a third argument (the build folder), aapt then makes R and the resource APK from
# src/main/res and the AARs' res, for javac and Robolectric.
set -euo pipefail
mkdir -p "$2"
res=() packages=()
while read -r aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done < <(find "$1" -name '*.aar' | sort)
[ $# -ge 3 ] || exit 0
mkdir -p "$3/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$3/generated-sources/r" -F "$3/resources.ap_"
