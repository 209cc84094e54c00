package com.solrivo.nosavannaspawn;

import standin.ForgeServer;
import standin.ServerConfigJobs;

/** The jobs of SpawnJobs and the per-world server config, through the stand-in Forge server. */
class NoSavannaSpawnTest extends ServerConfigJobs {
    NoSavannaSpawnTest() {
        super(ForgeServer.class);
    }
}
