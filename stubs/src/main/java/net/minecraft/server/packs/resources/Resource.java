// Stand-in for Minecraft's Resource (one file of one pack), written from this project's callers.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;

public record Resource(String m_215506_, Path file) {
	public BufferedReader m_215508_() throws IOException { return Files.newBufferedReader(file); }
}
