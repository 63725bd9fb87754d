package com.velvadex.android.device.atlas;

/**
 * The shoe wrappers' base (AtlasV1Shoe, AtlasV2Shoe). It is AtlasDeviceWrapper under the name its
 * subclasses and their injectors use: the fields AtlasShoe_MembersInjector fills and all of the
 * shoe's connection, sync and gear work are AtlasDeviceWrapper's.
 */
public abstract class AtlasShoe extends AtlasDeviceWrapper {
}
