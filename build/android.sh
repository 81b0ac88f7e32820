#!/usr/bin/env bash
# The Android build steps Maven has no plugin for, called by pom.xml:
#   resources  - AAR classes onto the class paths, resources through Debian's aapt into
#                target/resources.ap_, library R classes, the check of the committed R ids,
#                and the copy of the sources that kapt reads
#   after-kapt - drops kapt's copies of the two Dagger files the project commits
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
dagger_files="com/britezo/seastar/di/DaggerApplicationComponent.java com/britezo/seastar/di/DataModule_Companion_ProvidesSeaStarWallpaperDaoFactory.java"

if [ "$1" = after-kapt ]; then
  for f in $dagger_files; do rm -f "$t/generated-sources/kapt/compile/$f"; done
  exit 0
fi

# The app's classes of an earlier build would make Dagger take its factories as already made.
rm -rf "$t/aar/x" "$t/r-gen" "$t/kapt-src" "$t/classes/com/britezo"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes" "$t/r-gen" "$t/no-sources"

# Each AAR's classes.jar and libs/*.jar: runtime ones into target/classes, test-only ones into
# target/test-classes.
for aar in "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/x/$name"
  unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 2>/dev/null || true
  out="$t/test-classes"
  [ -f "$t/aar/main/$name.aar" ] && out="$t/classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done

# Rewrites that let aapt v1 compile the libraries' resources.
for res in "$t"/aar/x/*/res; do
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done

# The first -S wins; libraries come after the app, dependents before their dependencies.
dirs=(-S src/main/res)
for first in material navigation appcompat constraintlayout coordinatorlayout cardview drawerlayout \
    recyclerview viewpager2 transition fragment ''; do
  for res in "$t"/aar/x/"$first"*/res; do
    [ -d "$res" ] || continue
    case " ${dirs[*]} " in *" $res "*) ;; *) [ -f "$t/aar/main/$(basename "$(dirname "$res")").aar" ] && dirs+=(-S "$res");; esac
  done
done

# The library packages whose R classes the AAR classes use.
packages=$(grep -rhoaE --include='*.class' '(com|androidx)(/[a-z0-9_]+)+/R\$[a-z]+' "$t/classes" \
  | sed 's#/R\$.*##' | grep -v '^com/britezo/seastar$' | sort -u | tr / . | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${dirs[@]}" \
  --extra-packages "$packages" -J "$t/r-gen" -F "$t/resources.ap_"

# Every id of the committed R.java that aapt also made must be the same.
ids() { tr -d ' ' < "$1" | sed -nE 's/^publicstaticfinalclass([a-z]+)\{/class \1/p; s/^publicstaticfinalint([A-Za-z0-9_]+)=(0x[0-9a-f]+);$/\1 \2/p' \
  | awk '$1 == "class" { type = $2; next } { print type "." $1, $2 }' | sort; }
drift=$(join <(ids src/main/java/com/britezo/seastar/R.java) <(ids "$t/r-gen/com/britezo/seastar/R.java") | awk '$2 != $3')
if [ -n "$drift" ]; then echo "Resource ids differ from the committed R.java (name, committed, aapt):"; echo "$drift"; exit 1; fi

# The committed R.java is the app's R; the libraries' R classes are compiled here.
rm "$t/r-gen/com/britezo/seastar/R.java"
javac -nowarn -d "$t/classes" $(find "$t/r-gen" -name R.java)

cp -r src/main/java "$t/kapt-src"
for f in $dagger_files; do rm "$t/kapt-src/$f"; done
