// Stand-in for the host program's plugin API.
package com.wedomo.halo.plugin;

import java.io.OutputStream;

public interface PakWriter {
    void writePak(Pak pak, String fileName) throws Exception;

    void writePak(Pak pak, OutputStream out) throws Exception;

    String getName();

    String getDescription();
}
