#!/usr/bin/env bash
# Installs PostgreSQL and the Debian schema package, starts PostgreSQL and creates the test
# database that service/default-db-spec names (database, user and password pe_patching_service_test).
set -eu
if ! command -v pg_ctlcluster >/dev/null || [ ! -d /usr/share/maven-repo/prismatic/schema ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql libprismatic-schema-clojure >/dev/null
fi
ver=$(ls /etc/postgresql | sort -n | tail -1)
pg_ctlcluster "$ver" main start 2>/dev/null || true
for i in $(seq 1 30); do su postgres -c "pg_isready -q" && break; sleep 1; done
psql_do() { su postgres -c "psql -v ON_ERROR_STOP=1 -qtAc \"$1\""; }
[ "$(psql_do "SELECT 1 FROM pg_roles WHERE rolname='pe_patching_service_test'")" = 1 ] ||
  psql_do "CREATE ROLE pe_patching_service_test LOGIN PASSWORD 'pe_patching_service_test'"
[ "$(psql_do "SELECT 1 FROM pg_database WHERE datname='pe_patching_service_test'")" = 1 ] ||
  psql_do "CREATE DATABASE pe_patching_service_test OWNER pe_patching_service_test"
