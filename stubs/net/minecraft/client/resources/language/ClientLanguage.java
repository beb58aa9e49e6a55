// Stand-in for Minecraft's ClientLanguage.
package net.minecraft.client.resources.language;

import java.util.Map;

public class ClientLanguage {
    private final Map<String, String> f_118910_;
    /**
     * The game's constructor also takes a right-to-left flag.
     */
    public ClientLanguage(Map<String, String> translations) { f_118910_ = translations; }
    public String getOrDefault(String key, String fallback) { return f_118910_.getOrDefault(key, fallback); }
}
