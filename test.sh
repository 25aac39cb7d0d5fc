#!/usr/bin/env bash
# Builds and runs the tests: Azurite, the local Azure queue server, is installed and started here;
# ElasticMQ, the local SQS server, runs inside the tests.
set -euo pipefail
cd "$(dirname "$0")"
export AWS_EC2_METADATA_DISABLED=true AWS_REGION=us-east-1 AWS_ACCESS_KEY_ID=local AWS_SECRET_ACCESS_KEY=local
[ -x node_modules/.bin/azurite-queue ] || npm install --no-save --no-audit --no-fund azurite@3.35.0
node_modules/.bin/azurite-queue --inMemoryPersistence --skipApiVersionCheck --disableTelemetry --silent &
pid=$!
trap 'kill $pid' EXIT
for i in $(seq 60); do (exec 3<>/dev/tcp/127.0.0.1/10001) 2>/dev/null && break; sleep 1; done
mvn -B test
