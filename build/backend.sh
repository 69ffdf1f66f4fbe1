#!/usr/bin/env bash
# The run's setting for the backend stand-in (stubs/backend), called by the pom in generate-sources:
# a JVM hosts file (-Djdk.net.hosts.file) that maps every host named in src/main to one loopback
# address, and a key store (for the stand-in) plus trust store (for the app) whose certificate
# names those hosts. The address: ADDRESS if given, 127.0.0.1 for target/, else one taken from
# the build folder's name, so builds beside each other don't share ports 80 and 443.
# Usage: backend.sh BUILD_DIR [ADDRESS]
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
dir="$out/backend"
mkdir -p "$dir"
address=${2:-}
if [ -z "$address" ]; then
    if [ "$(cd "$out" && pwd)" = "$root/target" ]; then
        address=127.0.0.1
    else
        sum=$(printf '%s' "$out" | cksum | cut -d' ' -f1)
        address=127.0.$((sum / 250 % 250 + 1)).$((sum % 250 + 1))
    fi
fi
# hosts in URLs (not IP addresses), plus localhost
hosts=$( (grep -rhoE 'https?://[A-Za-z0-9.-]+' "$root/src/main" | sed -E 's#https?://##'; echo localhost) \
    | grep -vE '^[0-9.]+$' | tr 'A-Z' 'a-z' | sort -u)
for h in $hosts; do echo "$address $h"; done > "$dir/hosts.new"
if [ -f "$dir/backend.p12" ] && cmp -s "$dir/hosts.new" "$dir/hosts"; then
    rm "$dir/hosts.new"
    exit 0
fi
mv "$dir/hosts.new" "$dir/hosts"
rm -f "$dir/backend.p12" "$dir/truststore.p12" "$dir/backend.crt"
san=$(printf 'dns:%s,' $hosts)ip:$address
keytool -genkeypair -keystore "$dir/backend.p12" -storetype PKCS12 -storepass backend -alias backend \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend stand-in" -ext "SAN=$san" >/dev/null 2>&1
keytool -exportcert -keystore "$dir/backend.p12" -storepass backend -alias backend -file "$dir/backend.crt" >/dev/null 2>&1
keytool -importcert -noprompt -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass backend \
    -alias backend -file "$dir/backend.crt" >/dev/null 2>&1
