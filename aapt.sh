#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs copied to $1/aar, puts their classes on the
# class path, and makes R for the app and each library, and the resources Robolectric loads, with aapt.
set -e
target=$1 gen=$2
res=() pkgs=()
for aar in "$target"/aar/*/*.aar; do
  dir=${aar%.aar}
  classes=$target/classes
  [[ $aar == */test/* ]] && classes=$target/test-classes
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir" && mkdir -p "$classes"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  if [ -d "$dir/res" ]; then
    # aapt v1 reads <item type="id"/> but not <id/>
    sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/*.xml 2>/dev/null || true
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
