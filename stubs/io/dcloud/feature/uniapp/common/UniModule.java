// Stand-in for the uni-app runtime: the base class of native modules.
package io.dcloud.feature.uniapp.common;

public abstract class UniModule {
}
