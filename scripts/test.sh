#!/usr/bin/env bash
# Runs the given test classes (e.g. LoginTest or 'Login*'), one run at a time.
cd "$(dirname "$0")/.."
exec 9>/tmp/rechargeportal-build.lock; flock 9
mvn -B -o -q test -Dsurefire.failIfNoSpecifiedTests=false ${1:+-Dtest="$1"} > target/test.log 2>&1; rc=$?
grep -E '^\[ERROR\]|Tests run:|FAIL' target/test.log | head -60
for f in target/surefire-reports/*.txt; do grep -q -E 'FAILURE|ERROR' "$f" 2>/dev/null && sed -n 1,60p "$f"; done
[ $rc = 0 ] && echo "TESTS OK" || echo "TESTS FAILED (full log: target/test.log, target/surefire-reports)"
