package com.solrivo.nosavannaspawn;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

/**
 * Entry point for No Savanna Spawn.
 *
 * On server start we look at the ORIGINAL spawn point. If a savanna biome is
 * detected within {@link Config#TRIGGER_RADIUS} blocks of it, we relocate the
 * world spawn to the nearest valid spot at least {@link Config#TELEPORT_DISTANCE}
 * blocks away (out of water if {@link Config#AVOID_WATER} is set). If no savanna
 * is that close, nothing happens.
 */
public final class NoSavannaSpawn implements net.fabricmc.api.ModInitializer {
	public static final String MODID = "nosavannaspawn";
	public static final Logger LOGGER = LogUtils.getLogger();

	@Override
	public void onInitialize() {
		// Load the config before registering the listener so the values are in place when the
		// server starts.
		Config.load();
		// This runs on every server start and checks the spawn as it stands at that moment. A
		// spawn moved on an earlier start is checked again as the new origin.
		net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			net.minecraft.class_3218 overworld = server.method_30002();
			if (overworld != null) {
				SpawnRelocator.relocateIfNeeded(overworld);
			}
		});
		LOGGER.info("[NoSavannaSpawn] loaded.");
	}
}
