#!/usr/bin/env bash
# Starts the mod in the stand-in host: ./start.sh [game-folder] (default: the current folder).
# Each line typed on standard input runs as a command of the joined operator player.
set -euo pipefail
game_dir="$(realpath -m "${1:-.}")"
cd "$(dirname "$0")"
mvn -q -f stubs/pom.xml install -DskipTests >&2
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
mkdir -p "$game_dir"
exec java -javaagent:stubs/target/graveyard-stubs-1.0.jar -cp "target/classes:$(cat target/classpath.txt)" \
    net.fabricmc.loader.impl.launch.Launcher "$game_dir"
