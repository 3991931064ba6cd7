#!/usr/bin/env bash
# Copies src/main/java to $1, leaving out the files listed (whitespace-separated paths under
# src/main/java) in $2: the pom's build.excludes, first-commit files that don't compile yet.
set -euo pipefail
out=$1; excludes=${2:-}
rm -rf "$out"; mkdir -p "$out"
cp -r src/main/java/. "$out"/
for f in $excludes; do rm -f "$out/$f"; done
