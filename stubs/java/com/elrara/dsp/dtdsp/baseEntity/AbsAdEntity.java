// Stand-in for the ad SDK's ad entity: a plain class with no data.
package com.elrara.dsp.dtdsp.baseEntity;

public class AbsAdEntity {
}
