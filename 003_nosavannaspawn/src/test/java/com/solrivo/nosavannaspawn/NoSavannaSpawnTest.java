package com.solrivo.nosavannaspawn;

import standin.NeoForgeServer;
import standin.ServerConfigJobs;

/** The jobs of SpawnJobs and the per-world server config, through the stand-in NeoForge server. */
class NoSavannaSpawnTest extends ServerConfigJobs {
    NoSavannaSpawnTest() {
        super(NeoForgeServer.class);
    }
}
