package com.solrivo.nosavannaspawn;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

/**
 * Hooks the spawn relocation into the server lifecycle.
 */
public final class ModEvents {

    private ModEvents() {}

    /**
     * Fires on dedicated servers and singleplayer once the server has started,
     * then checks the overworld spawn.
     */
    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        // This runs on every server start. A spawn that was already moved is re-checked, and it
        // stays because the landing spot was clear within the trigger radius.
        ServerLevel overworld = event.getServer().overworld();
        if (overworld != null) {
            SpawnRelocator.relocateIfNeeded(overworld);
        }
    }
}
