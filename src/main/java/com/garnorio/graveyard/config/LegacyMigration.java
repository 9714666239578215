package com.garnorio.graveyard.config;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Converts a legacy config file into current config values.
 *
 * Each mapped value is coerced against the value schema. When a value cannot be taken over exactly, its old path is
 * reported as reset; keys the legacy schema never defined are reported as dropped.
 */
public final class LegacyMigration {

  private static final Gson GSON = new Gson();
  /** Mobs that only have the shared spawn switch and no enabled flag of their own. */
  private static final Set<String> SWITCH_ONLY_MOBS = Set.of("acolyte", "wraith", "corrupted_vindicator", "corrupted_pillager", "corrupted_evoker");
  /** The old value path each copied field lived at, keyed by the new path. */
  private static final Map<String, String> OLD_PATH_BY_NEW_PATH = oldPathsByNewPath();
  /** Every key path the legacy schema defined. Anything else in the file is reported as unknown. */
  private static final Set<String> KNOWN_PREFIXES = knownPrefixes();

  private LegacyMigration() {}

  /**
   * Migrates a legacy file's text into current values.
   *
   * @param text the legacy file's text
   * @return the migrated values, or defaults with the reason the file was rejected
   */
  public static ConfigReader.Result migrate(String text) {
    var joined = joinLines(text);
    LegacyFile file;
    try {
      file = GSON.fromJson(joined, LegacyFile.class);
    } catch (RuntimeException exception) {
      return rejected("" + exception.getMessage());
    }

    if (file == null) return rejected("The file is empty.");
    if (holdsNonFiniteNumber(file)) return rejected("The file holds a number that is not finite.");

    var result = new ConfigReader.Result(ConfigValues.defaults(), null);
    for (var entry : LegacyKeys.entries()) {
      if (entry.rule() == LegacyKeys.Rule.COPY || entry.rule() == LegacyKeys.Rule.FLOOR) copyValue(file, entry, result);
    }
    for (var mob : ConfigSchema.ALL_MOB_IDS) mergeMobSwitch(file, mob, result);

    // values the rules had to raise are reported as reset under their old path
    var raised = new ArrayList<String>();
    ConfigRules.apply(result.values(), raised);
    for (var path : raised) addOnce(result.reset(), OLD_PATH_BY_NEW_PATH.getOrDefault(path, path));

    collectUnknownKeys(joined, result.dropped());
    return result;
  }

  private static ConfigReader.Result rejected(String reason) {
    return new ConfigReader.Result(ConfigValues.defaults(), reason);
  }

  /**
   * Removes the lines that hold only a comment and joins the rest.
   */
  private static String joinLines(String text) {
    var joined = new StringBuilder();
    new BufferedReader(new StringReader(text)).lines().filter(line -> !line.trim().startsWith("//")).forEach(joined::append);
    return joined.toString();
  }

  /**
   * Whether any number entry is NaN or infinite, or any structure or horde chance is NaN.
   *
   * NaN passes every range check, so without this it would coerce as if legal.
   */
  private static boolean holdsNonFiniteNumber(LegacyFile file) {
    if (file.numberEntries != null) for (var value : file.numberEntries.values()) if (value != null && !Double.isFinite(value)) return true;

    if (file.structureConfigEntries != null)
      for (var entry : file.structureConfigEntries.values()) if (entry != null && entry.chance != null && entry.chance.isNaN()) return true;
    if (file.hordeConfigEntries != null)
      for (var entry : file.hordeConfigEntries.values()) if (entry != null && entry.chancePerCheck != null && entry.chancePerCheck.isNaN()) return true;
    return false;
  }

  /** Coerces one legacy value onto its mapped schema path. */
  private static void copyValue(LegacyFile file, LegacyKeys.Entry entry, ConfigReader.Result result) {
    var element = toJson(rawValue(file, entry.oldPath()));
    if (element == null) return;

    var leaf = ConfigSchema.INSTANCE.leaf(entry.newPath());
    var coerced = entry.rule() == LegacyKeys.Rule.FLOOR ? leaf.coerceFloored(element) : leaf.coerce(element);
    result.values().set(leaf.path(), coerced.value());
    if (!coerced.exact()) addOnce(result.reset(), entry.oldPath());
  }

  /** Merges the old shared spawn switch and a mob's own enabled flag into its single switch. */
  private static void mergeMobSwitch(LegacyFile file, String mob, ConfigReader.Result result) {
    var path = "mobs." + mob + ".enabled";
    var spawn = file.mobSpawnEnabled == null ? null : file.mobSpawnEnabled.get(mob);
    var value = spawn == null || spawn;

    // mobs with an entry of their own also need it enabled; a missing entry takes the schema default
    if (!SWITCH_ONLY_MOBS.contains(mob)) {
      var entry = file.mobConfigEntries == null ? null : file.mobConfigEntries.get(mob);
      var own = entry == null ? (boolean) ConfigSchema.INSTANCE.leaf(path).defaultValue() : entry.enabled;
      value = value && own;
    }
    result.values().set(path, value);
  }

  /** Reads the value at an old path, either a top-level entry or a field of a nested entry. */
  private static Object rawValue(LegacyFile file, String oldPath) {
    var part = oldPath.split("\\.");
    return switch (part[0]) {
      case "booleanEntries" -> file.booleanEntries == null ? null : file.booleanEntries.get(part[1]);
      case "numberEntries" -> file.numberEntries == null ? null : file.numberEntries.get(part[1]);
      default -> fieldOf(entryMap(file, part[0]), part[1], part[2]);
    };
  }

  private static Map<String, ?> entryMap(LegacyFile file, String root) {
    return switch (root) {
      case "structureConfigEntries" -> file.structureConfigEntries;
      case "particleConfigEntries" -> file.particleConfigEntries;
      case "mobConfigEntries" -> file.mobConfigEntries;
      case "hordeConfigEntries" -> file.hordeConfigEntries;
      case "corruptedChampionConfigEntries" -> file.corruptedChampionConfigEntries;
      default -> throw new IllegalArgumentException(root);
    };
  }

  private static Object fieldOf(Map<String, ?> entries, String id, String name) {
    var entry = entries == null ? null : entries.get(id);
    if (entry == null) return null;

    try {
      var field = entry.getClass().getDeclaredField(name);
      field.setAccessible(true);
      return field.get(entry);
    } catch (ReflectiveOperationException exception) {
      throw new IllegalStateException(exception);
    }
  }

  private static JsonElement toJson(Object value) {
    if (value instanceof Boolean flag) return new JsonPrimitive(flag);
    if (value instanceof Number number) return new JsonPrimitive(number);
    if (value instanceof List<?> list) {
      var array = new JsonArray();
      for (var item : list) array.add(item == null ? JsonNull.INSTANCE : new JsonPrimitive((String) item));
      return array;
    }
    return null;
  }

  private static void addOnce(List<String> list, String path) {
    if (!list.contains(path)) list.add(path);
  }

  /** Reports keys the legacy schema never defined; text that does not parse reports none. */
  private static void collectUnknownKeys(String joined, List<String> unknown) {
    try {
      var reader = new JsonReader(new StringReader(joined));
      reader.setLenient(true);
      collectUnknown(JsonParser.parseReader(reader).getAsJsonObject(), "", unknown);
    } catch (RuntimeException ignored) {}
  }

  private static void collectUnknown(JsonObject object, String prefix, List<String> unknown) {
    for (var member : object.entrySet()) {
      var path = prefix.isEmpty() ? member.getKey() : prefix + "." + member.getKey();
      if (!KNOWN_PREFIXES.contains(path)) {
        unknown.add(path);
      } else if (member.getValue().isJsonObject()) {
        collectUnknown(member.getValue().getAsJsonObject(), path, unknown);
      }
    }
  }

  private static Set<String> knownPrefixes() {
    var prefixes = new HashSet<String>(Set.of("mobConfigEntries.nameless_hanged", "mobConfigEntries.nameless_hanged.enabled"));
    for (var entry : LegacyKeys.entries()) {
      var path = "";
      for (var segment : entry.oldPath().split("\\.")) {
        path = path.isEmpty() ? segment : path + "." + segment;
        prefixes.add(path);
      }
    }
    return prefixes;
  }

  private static Map<String, String> oldPathsByNewPath() {
    var map = new HashMap<String, String>();
    for (var entry : LegacyKeys.entries()) if (entry.rule() == LegacyKeys.Rule.COPY || entry.rule() == LegacyKeys.Rule.FLOOR) map.put(entry.newPath(), entry.oldPath());
    return map;
  }
}
