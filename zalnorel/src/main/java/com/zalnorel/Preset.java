/*
 * Defines three graphics tiers and writes each one into the game's options. apply first sets a
 * base vanilla preset, FAST or FANCY, then overrides individual options for the tier. It then
 * marks the graphics preset as custom and saves. byName maps a stored config string back to a
 * tier.
 */
package com.zalnorel;

import net.minecraft.client.CloudStatus;
import net.minecraft.client.GraphicsPreset;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.PrioritizeChunkUpdates;
import net.minecraft.server.level.ParticleStatus;

public enum Preset {
	POTATO("Potato"),
	BALANCED("Balanced"),
	HIGH("High");

	public final String label;

	Preset(String label) {
		this.label = label;
	}

	public void apply(Minecraft minecraft) {
		Options options = minecraft.options;

		// The tiers do not touch the same options. Biome blend, menu blur and chunk-update
		// priority are set only for POTATO, and ambient occlusion only for POTATO and BALANCED.
		// The other tiers keep whatever the base preset or the user left.
		switch (this) {
			case POTATO -> {
				GraphicsPreset.FAST.apply(minecraft);
				options.renderDistance().set(6);
				options.simulationDistance().set(5);
				options.biomeBlendRadius().set(0);
				options.ambientOcclusion().set(false);
				options.cloudStatus().set(CloudStatus.OFF);
				options.particles().set(ParticleStatus.MINIMAL);
				options.entityShadows().set(false);
				options.menuBackgroundBlurriness().set(0);
				options.prioritizeChunkUpdates().set(PrioritizeChunkUpdates.NONE);
				options.framerateLimit().set(60);
				options.enableVsync().set(false);
			}
			case BALANCED -> {
				GraphicsPreset.FAST.apply(minecraft);
				options.renderDistance().set(10);
				options.simulationDistance().set(6);
				options.ambientOcclusion().set(true);
				options.cloudStatus().set(CloudStatus.FAST);
				options.particles().set(ParticleStatus.DECREASED);
				options.entityShadows().set(false);
				options.framerateLimit().set(120);
				options.enableVsync().set(false);
			}
			case HIGH -> {
				GraphicsPreset.FANCY.apply(minecraft);
				options.renderDistance().set(16);
				options.simulationDistance().set(10);
				options.particles().set(ParticleStatus.ALL);
				options.cloudStatus().set(CloudStatus.FANCY);
				options.entityShadows().set(true);
				options.framerateLimit().set(260);
				options.enableVsync().set(false);
			}
		}

		// This runs after the branch, so the stored graphics preset ends as CUSTOM whatever the
		// base preset was. The save then persists every change.
		options.graphicsPreset().set(GraphicsPreset.CUSTOM);
		options.save();
	}

	/**
	 * Matching ignores case. Any name that is not a tier, including "AUTO" or null, returns null,
	 * and callers use that null to fall back to the hardware recommendation.
	 */
	public static Preset byName(String name) {
		for (Preset preset : values()) {
			if (preset.name().equalsIgnoreCase(name)) {
				return preset;
			}
		}

		return null;
	}
}
