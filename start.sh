#!/bin/bash
# Builds the program, puts the stand-ins in place (the macro tool and the control package by the
# build, the signing key store by the enrollment when it is missing) and opens the "Prepara file"
# dialog from the prog folder.
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests process-classes
cp=$(cat target/classpath)
mkdir -p invio/Unico invio/F24 controllati
java -cp "$cp" ca.Iscrizione
cd prog
exec java -cp "$cp" talvalix.V9TJUNI0.unicoPf.DAutenticaFileNew "$@"
