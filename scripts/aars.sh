#!/usr/bin/env bash
# Brings the AARs into the build (Maven puts none on a class path) and makes the R classes.
# Run by maven-antrun-plugin in generate-sources, from the project root, after
# maven-dependency-plugin wrote target/aars/main.txt and test.txt (AAR paths, ':'-joined).
set -euo pipefail
A=target/aars G=target/aapt
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes target/test-classes $A/x

main=$(tr ':' '\n' < $A/main.txt)
test=$(tr ':' '\n' < $A/test.txt | grep -vxF "$main" || true)

# Nothing to do when no input changed since the last run.
sum=$({ cat $A/main.txt $A/test.txt scripts/aars.sh
        find src/main/AndroidManifest.xml src/main/res src/main/assets -printf '%p %s %T@\n' 2>/dev/null || true; } | sha1sum)
if [ -f $G/resources.ap_ ] && [ "$(cat $A/stamp 2>/dev/null)" = "$sum" ]; then
  echo "aars: up to date"; exit 0
fi
rm -f $A/stamp

# unpack AAR DEST: unzips the AAR once, then its classes.jar and libs/*.jar into DEST.
unpack() {
  local d=${1%/*/*/*}; d=$A/x/${d##*/}_$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    rm -rf "$d.tmp"; unzip -qo "$1" -d "$d.tmp"
    # aapt v1 rejects <id name="x"/> in values: write it as <item type="id" .../>
    [ -d "$d.tmp/res" ] && find "$d.tmp/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id( name="[^"]*")[[:space:]]*/>#<item type="id"\1/>#g' {} +
    mv "$d.tmp" "$d"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  return 0
}

res=() pkgs=()
for f in $main; do unpack "$f" target/classes; done
for f in $test; do unpack "$f" target/test-classes; done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

rm -rf $G && mkdir -p $G/gen
args=(-M src/main/AndroidManifest.xml)
[ -d src/main/res ] && args+=(-S src/main/res)
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay "${args[@]}" "${res[@]}" -I $FW \
  --extra-packages "$extra" -J $G/gen -F $G/resources.ap_
javac -nowarn -encoding UTF-8 -d target/classes $(find $G/gen -name R.java)
echo "$sum" > $A/stamp
echo "aars: $(wc -w <<< "$main $test") AARs, R for $(find $G/gen -name R.java | wc -l) packages"
