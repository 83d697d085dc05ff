#!/usr/bin/env bash
# Compiles the app (aapt + Kotlin + Java) one run at a time and prints only the errors.
cd "$(dirname "$0")/.."
exec 9>/tmp/rechargeportal-build.lock; flock 9
mvn -B -o -q compile "$@" > target/check.log 2>&1; rc=$?
grep -E '^\[ERROR\] (/|file:)|^e: |error:|ERROR: |[A-Za-z_/.-]+\.xml:[0-9]+' target/check.log | grep -v '^\[ERROR\] *$' | sort -u | head -400
[ $rc = 0 ] && echo "BUILD OK" || echo "BUILD FAILED (full log: target/check.log)"
