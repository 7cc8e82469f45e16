#!/bin/bash
set -e
cd "$(dirname "$0")"
res=() packages=
i=0
for aar in $(tr : ' ' < target/aars); do
  d=target/aar/$((i++))
  rm -rf $d; mkdir -p $d
  unzip -qo "$aar" classes.jar AndroidManifest.xml 'res/*' -d $d || [ $? = 11 ]
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d target/classes
  if [ -d $d/res ] && [[ $aar != *utilcodex* ]]; then
    grep -rlZ '<id name=' $d/res | xargs -0r sed -i 's/<id name=/<item type="id" name=/'
    res+=(-S $d/res)
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "${packages#:}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
