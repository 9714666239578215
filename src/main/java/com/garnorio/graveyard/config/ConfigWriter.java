/*
 * Renders the config as text by walking the ConfigSchema tree from its root. write emits the
 * header and the outer braces, writeChildren walks each section's children and decides whether
 * each one gets a comment, writeSection recurses into nested sections one indent level deeper, and
 * writeLeaf prints a name and a value. Values come from ConfigValues by each leaf's path and are
 * turned into text by format according to the leaf's kind.
 */
package com.garnorio.graveyard.config;

import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Writes {@link ConfigValues} back to the generated config file.
 *
 * The whole document is rewritten from the schema, comments included, with the current values filled in.
 *
 * The output is deterministic: the same values always produce the same text.
 */
public final class ConfigWriter {
	public static final String HEADER = "// The Graveyard config. Comments are rewritten at start. Values are kept.";

	private static final String INDENT = "  ";

	private ConfigWriter() {
	}

	public static String write(ConfigValues values) {
		StringBuilder out = new StringBuilder();
		out.append(HEADER).append('\n');
		out.append("{\n");
		// Root children start at depth 1 inside the outer braces, and a null seen set makes every
		// one of them commented.
		writeChildren(out, ConfigSchema.INSTANCE.root(), values, 1, null, "");
		out.append("}\n");

		return out.toString();
	}

	/**
	 * Direct children of a table are always commented. Below a table, a comment is written only the first time its
	 * relative path, name and text appear: {@code seen} is shared across the groups of one table, and {@code scope} is
	 * the group's path relative to the table.
	 */
	private static void writeChildren(StringBuilder out, ConfigSchema.Section section, ConfigValues values, int depth,
			Set<String> seen, String scope) {
		List<ConfigSchema.Node> children = section.children();

		for (int i = 0; i < children.size(); i++) {
			ConfigSchema.Node child = children.get(i);
			// Only the last child goes without a comma, so no trailing comma is ever written
			// before a closing brace.
			String comma = i < children.size() - 1 ? "," : "";
			// seen.add runs only below a table and returns false for a repeat, which drops the
			// comment. For example, if two groups under one table both hold a leaf weight with the
			// same text, only the first gets the comment.
			boolean commented = section.isTable() || seen == null || seen.add(scope + child.name() + child.comment());

			if (child instanceof ConfigSchema.Section nested) {
				// A nested table gets a fresh set and an empty scope. A group directly under a
				// table starts with an empty scope, and a deeper group extends the scope with its
				// own name and a dot.
				writeSection(out, nested, values, depth, commented, nested.isTable() ? new HashSet<>() : seen,
						section.isTable() || nested.isTable() ? "" : scope + nested.name() + ".", comma);
			} else {
				writeLeaf(out, (ConfigSchema.Leaf) child, values, depth, commented, comma);
			}
		}
	}

	private static void writeSection(StringBuilder out, ConfigSchema.Section nested, ConfigValues values, int depth,
			boolean commented, Set<String> seen, String scope, String comma) {
		if (commented && !nested.comment().isEmpty()) {
			line(out, depth, "// " + nested.comment());
		}

		line(out, depth, nested.name() + ": {");
		writeChildren(out, nested, values, depth + 1, seen, scope);
		line(out, depth, "}" + comma);
	}

	private static void writeLeaf(StringBuilder out, ConfigSchema.Leaf leaf, ConfigValues values, int depth,
			boolean commented, String comma) {
		if (commented) {
			line(out, depth, "// " + leaf.comment());
		}

		line(out, depth, leaf.name() + ": " + format(leaf, values.get(leaf.path())) + comma);
	}

	private static void line(StringBuilder out, int depth, String text) {
		out.append(INDENT.repeat(depth));
		out.append(text);
		out.append('\n');
	}

	static String format(ConfigSchema.Leaf leaf, Object value) {
		return switch (leaf.kind()) {
			case BOOL, INT -> String.valueOf(value);
			// Decimal kinds always keep a fractional part, so a whole value is written with ".0".
			case DOUBLE, FLOAT, MULTIPLIER -> decimal((double) value);
			case STRING_LIST -> list(value);
		};
	}

	static String decimal(double value) {
		// toPlainString avoids exponent form after stripping: 100.0 strips to 1E+2 but prints as
		// 100, which then becomes 100.0, while 2.50 gives 2.5 unchanged.
		String plain = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();

		return plain.contains(".") ? plain : plain + ".0";
	}

	@SuppressWarnings("unchecked")
	private static String list(Object value) {
		StringBuilder out = new StringBuilder("[");
		boolean first = true;

		// An empty list gives [].
		for (String item : (List<String>) value) {
			if (!first) {
				out.append(", ");
			}

			// JsonPrimitive prints the item as a quoted and escaped JSON string.
			out.append(new JsonPrimitive(item));
			first = false;
		}

		return out.append(']').toString();
	}
}
