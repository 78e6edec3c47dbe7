/*
 * Parses arithmetic formulas into a tree of Node objects and computes them with BigDecimal.
 * tokenize splits the text into Tokens that end with an END token. The inner Parser builds the
 * tree and checks each name against isVariable and each function against FUNCTIONS as it goes.
 * eval walks the finished tree and reads variables through getVariable. Subclasses choose the
 * variables by overriding isVariable and getVariable; here getVariable always throws, so this
 * class only validates salary formulas. formulaValidate stores its config in a field that
 * isVariable reads during the parse.
 */
package com.hr.util;

import com.hr.compensation.domain.Empsalaryconfig;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 公式解释器。公式是算术表达式：
 * <ul>
 * <li>数：12、0.5</li>
 * <li>变量：字母开头，后跟字母、数字或下划线，不分大小写（e1 即 E1）；哪些名字可用由使用的方法决定</li>
 * <li>运算：+ - * /、括号、正负号；比较 &gt; &lt; &gt;= &lt;= =（或 ==）!=（或 &lt;&gt;），成立为 1，否则为 0</li>
 * <li>函数：IF(条件, 成立时的值, 否则的值)，条件不为 0 即成立，只计算选中的一支；MAX(a, b, ...)；
 * MIN(a, b, ...)；ROUND(x) 或 ROUND(x, 小数位)，四舍五入</li>
 * </ul>
 * 优先级从低到高：比较、加减、乘除、正负号。没有取值（null）的变量按 0 计算。
 * <p>
 * 本类校验薪资公式：变量是薪资项目 A1..An（薪资配置的第 n 列 escColumnN）和 DateVarDef 的工龄、假期变量
 * （B1、B0Y、B100 ...）。InterpreterForPerformance 用同一套解析计算绩效公式。
 */
public class Interpreter {

	/** 公式合法时 formulaValidate 返回的标记 */
	public static final String SUCC = "SUCC";

	/** 除法保留 16 位有效数字 */
	private static final MathContext DIV_CONTEXT = MathContext.DECIMAL64;

	/**
	 * Digits with an optional fraction, or a leading point: "12", "5." and ".5" match; "." and
	 * "1.2.3" do not, and tokenize reports them.
	 */
	private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d*)?|\\.\\d+");

	/** 薪资项目变量：A 加薪资列号 */
	private static final Pattern SALARY_ITEM = Pattern.compile("A[1-9][0-9]*");

	/**
	 * Tried before single characters, so ">=" becomes one token rather than ">" followed by "=".
	 */
	private static final List<String> TWO_CHAR_OPS = Arrays.asList(">=", "<=", "==", "!=", "<>");

	/**
	 * "=" and "==" make the same test, as do "!=" and "<>".
	 */
	private static final List<String> COMPARE_OPS = Arrays.asList(">", "<", ">=", "<=", "=", "==", "!=", "<>");

	/**
	 * Only these names may be followed by "("; any other name before "(" is reported as an unknown
	 * function.
	 */
	private static final List<String> FUNCTIONS = Arrays.asList("IF", "MAX", "MIN", "ROUND");

	/** 校验薪资公式时的薪资配置，只用来确定有哪些薪资列 */
	private Empsalaryconfig salaryConfig;

	/**
	 * 校验薪资项目的计算公式。
	 * @param formula 公式，例如 "A1+A2*0.1-IF(B1Y>=10,200,0)"
	 * @param config 薪资配置，它的列 escColumnN 决定 A1..An 哪些可用
	 * @return 合法时为 "SUCC"，否则为不合法的原因
	 */
	public String formulaValidate(String formula, Empsalaryconfig config) {
		// Stored before parsing, because isVariable reads it while the parser checks each name.
		this.salaryConfig = config;
		return check(formula);
	}

	/**
	 * 解析公式并检查其中的变量和函数。
	 * @return 合法时为 SUCC，否则为原因
	 */
	protected String check(String formula) {
		// Only parses, so errors that appear only when computing, such as a zero divisor, are not
		// reported here.
		try {
			parse(formula);
			return SUCC;
		} catch (InterpreterException e) {
			return e.getMessage();
		}
	}

	/**
	 * 计算公式的值，变量由 getVariable 取得。
	 */
	protected BigDecimal evaluate(String formula) throws InterpreterException {
		// Parses again on every call; variables are read only while the tree is walked.
		return eval(parse(formula));
	}

	/**
	 * 变量名（已转大写）是否可用。薪资公式：A 加存在的薪资列号，或 DateVarDef 的变量。
	 */
	protected boolean isVariable(String name) {
		// "A3" is valid when the config class has a public getEscColumn3 that returns a Number;
		// with no config, Empsalaryconfig itself is checked.
		if (SALARY_ITEM.matcher(name).matches()) {
			Class<?> configClass = salaryConfig == null ? Empsalaryconfig.class : salaryConfig.getClass();
			return getter(configClass, "EscColumn" + name.substring(1)) != null;
		}
		// Any other name, such as "B1Y", needs a matching getter on DateVarDef.
		return getter(DateVarDef.class, name) != null;
	}

	/**
	 * 变量的值，null 按 0 计算。本类只校验薪资公式，不取值。
	 */
	protected BigDecimal getVariable(String name) throws InterpreterException {
		throw new InterpreterException(StringUtil.message("变量{0}没有取值", name));
	}

	/**
	 * 类中名为 get 加变量名、返回数值的公开方法；没有时为 null。
	 */
	protected static Method getter(Class<?> clazz, String name) {
		try {
			Method method = clazz.getMethod("get" + name);
			// A getter returning a primitive such as int or double does not count, because Number
			// is not assignable from primitive types.
			return Number.class.isAssignableFrom(method.getReturnType()) ? method : null;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	/**
	 * 调用 getter 取变量的值。
	 */
	protected static BigDecimal readNumber(Object bean, Method getter, String name) throws InterpreterException {
		Object value;
		try {
			// Any failure of the call, including an exception thrown by the getter, becomes one
			// message naming the variable.
			value = getter.invoke(bean);
		} catch (Exception e) {
			throw new InterpreterException(StringUtil.message("变量{0}取值失败", name));
		}
		if (value == null) {
			return null;
		}
		try {
			if (value instanceof BigDecimal) {
				return (BigDecimal) value;
			}
			// Other Number types go through their text, so a Double 1.5 becomes 1.5.
			return new BigDecimal(value.toString());
		} catch (NumberFormatException e) {
			throw new InterpreterException(StringUtil.message("变量{0}的值{1}不是数", name, value.toString()));
		}
	}

	/**
	 * 把公式解析成表达式树；空公式、无法识别的字符、未知的变量或函数、参数个数不对、括号不配都抛出异常。
	 */
	protected Node parse(String formula) throws InterpreterException {
		if (formula == null || formula.trim().length() == 0) {
			throw new InterpreterException("公式为空");
		}
		return new Parser(tokenize(formula)).parseAll();
	}

	/**
	 * Names are uppercased here, so "e1" and "E1" are the same variable. Token positions start at
	 * 0 and appear one-based in messages.
	 */
	private List<Token> tokenize(String s) throws InterpreterException {
		List<Token> list = new ArrayList<Token>();
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			int start = i;
			if (Character.isWhitespace(c)) {
				i++;
			} else if (Character.isDigit(c) || c == '.') {
				// Takes every digit and point in a row, so "1.2.3" becomes one piece, which NUMBER
				// then rejects.
				while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
					i++;
				}
				String text = s.substring(start, i);
				if (!NUMBER.matcher(text).matches()) {
					throw new InterpreterException(StringUtil.message("数字“{0}”写法不对（第{1}个字符）", text,
							String.valueOf(start + 1)));
				}
				list.add(new Token(Token.NUM, text, start));
			} else if (Character.isLetter(c) || c == '_') {
				while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) {
					i++;
				}
				list.add(new Token(Token.NAME, s.substring(start, i).toUpperCase(), start));
			} else if (i + 1 < s.length() && TWO_CHAR_OPS.contains(s.substring(i, i + 2))) {
				list.add(new Token(Token.OP, s.substring(i, i + 2), start));
				i += 2;
			} else if ("+-*/(),<>=".indexOf(c) >= 0) {
				list.add(new Token(Token.OP, String.valueOf(c), start));
				i++;
			} else {
				throw new InterpreterException(StringUtil.message("无法识别的字符“{0}”（第{1}个字符）",
						String.valueOf(c), String.valueOf(start + 1)));
			}
		}
		// Because of the END token, peek never runs past the list; reaching END in the wrong place
		// is reported as an incomplete formula.
		list.add(new Token(Token.END, "", s.length()));
		return list;
	}

	/**
	 * 计算表达式树。
	 */
	private BigDecimal eval(Node node) throws InterpreterException {
		String op = node.op;
		if (Node.NUM.equals(op)) {
			return node.number;
		}
		if (Node.VAR.equals(op)) {
			BigDecimal value = getVariable(node.name);
			// Null counts as 0, so a variable with no value adds nothing.
			return value == null ? BigDecimal.ZERO : value;
		}
		if (Node.NEG.equals(op)) {
			return eval(node.args.get(0)).negate();
		}
		if (Node.FUNC.equals(op)) {
			return evalFunction(node);
		}
		BigDecimal left = eval(node.args.get(0));
		BigDecimal right = eval(node.args.get(1));
		if ("+".equals(op)) {
			return left.add(right);
		}
		if ("-".equals(op)) {
			return left.subtract(right);
		}
		if ("*".equals(op)) {
			return left.multiply(right);
		}
		if ("/".equals(op)) {
			// signum also catches zeros with a scale, such as 0.00, which equals(ZERO) would miss.
			if (right.signum() == 0) {
				throw new InterpreterException("除数为零");
			}
			// DECIMAL64 keeps 16 significant digits, so 1/3 gives 0.3333333333333333.
			return left.divide(right, DIV_CONTEXT);
		}
		// compareTo ignores scale, so 2.0 = 2 gives 1.
		int c = left.compareTo(right);
		boolean result;
		if (">".equals(op)) {
			result = c > 0;
		} else if ("<".equals(op)) {
			result = c < 0;
		} else if (">=".equals(op)) {
			result = c >= 0;
		} else if ("<=".equals(op)) {
			result = c <= 0;
		} else if ("=".equals(op) || "==".equals(op)) {
			result = c == 0;
		} else {
			// Only "!=" and "<>" are left here, because the parser builds binary nodes only from
			// arithmetic operators and COMPARE_OPS.
			result = c != 0;
		}
		return result ? BigDecimal.ONE : BigDecimal.ZERO;
	}

	private BigDecimal evalFunction(Node node) throws InterpreterException {
		List<Node> args = node.args;
		if ("IF".equals(node.name)) {
			// Only the chosen branch is computed, so IF(E2=0,0,E1/E2) never divides by zero.
			return eval(args.get(0)).signum() != 0 ? eval(args.get(1)) : eval(args.get(2));
		}
		if ("ROUND".equals(node.name)) {
			// intValue drops any fraction of the scale: ROUND(2.345, 2.9) uses scale 2 and gives
			// 2.35.
			int scale = args.size() > 1 ? eval(args.get(1)).intValue() : 0;
			return eval(args.get(0)).setScale(scale, RoundingMode.HALF_UP);
		}
		// MAX, MIN
		BigDecimal result = eval(args.get(0));
		// The parser guarantees at least one argument. MAX(1,5,3) keeps 1, then 5, then stays at
		// 5.
		for (int i = 1; i < args.size(); i++) {
			BigDecimal value = eval(args.get(i));
			result = "MAX".equals(node.name) ? result.max(value) : result.min(value);
		}
		return result;
	}

	/** 词：数、名字、运算符或结尾 */
	private static final class Token {
		static final int NUM = 0;
		static final int NAME = 1;
		static final int OP = 2;
		static final int END = 3;

		final int type;
		final String text;
		/** 在公式中的位置，从 0 起 */
		final int start;

		Token(int type, String text, int start) {
			this.type = type;
			this.text = text;
			this.start = start;
		}

		/**
		 * Matches only OP tokens, so a name whose text equals an operator never matches.
		 */
		boolean isOp(String op) {
			return type == OP && text.equals(op);
		}
	}

	/** 表达式树的节点：数、变量、取负、函数或二元运算（op 为运算符） */
	protected static final class Node {
		static final String NUM = "num";
		static final String VAR = "var";
		static final String NEG = "neg";
		static final String FUNC = "func";

		final String op;
		final BigDecimal number;
		/** 变量名或函数名 */
		final String name;
		final List<Node> args;

		Node(String op, BigDecimal number, String name, List<Node> args) {
			this.op = op;
			this.number = number;
			this.name = name;
			this.args = args;
		}
	}

	/** 递归下降解析：比较 → 加减 → 乘除 → 正负号 → 数、变量、函数、括号 */
	private final class Parser {
		private final List<Token> tokens;
		/**
		 * The index of the next unread token; only next advances it.
		 */
		private int pos = 0;

		Parser(List<Token> tokens) {
			this.tokens = tokens;
		}

		Node parseAll() throws InterpreterException {
			// Each level allows one comparison, so in "1<2<3" the second "<" is left over and
			// reported as out of place; "(1<2)<3" is accepted.
			Node node = comparison();
			if (peek().type != Token.END) {
				throw unexpected(peek());
			}
			return node;
		}

		private Token peek() {
			return tokens.get(pos);
		}

		private Token next() {
			return tokens.get(pos++);
		}

		private Node binary(String op, Node left, Node right) {
			return new Node(op, null, null, Arrays.asList(left, right));
		}

		private Node comparison() throws InterpreterException {
			Node left = additive();
			Token t = peek();
			if (t.type == Token.OP && COMPARE_OPS.contains(t.text)) {
				next();
				return binary(t.text, left, additive());
			}
			return left;
		}

		private Node additive() throws InterpreterException {
			Node left = term();
			// Loops left to right, so "10-3-2" is (10-3)-2 = 5.
			while (peek().isOp("+") || peek().isOp("-")) {
				Token t = next();
				left = binary(t.text, left, term());
			}
			return left;
		}

		private Node term() throws InterpreterException {
			Node left = unary();
			while (peek().isOp("*") || peek().isOp("/")) {
				Token t = next();
				left = binary(t.text, left, unary());
			}
			return left;
		}

		private Node unary() throws InterpreterException {
			// Signs bind tighter than * and /, so "-2*3" is (-2)*3. "--2" is 2 through recursion,
			// and "+" adds no node.
			if (peek().isOp("-")) {
				next();
				return new Node(Node.NEG, null, null, Arrays.asList(unary()));
			}
			if (peek().isOp("+")) {
				next();
				return unary();
			}
			return primary();
		}

		private Node primary() throws InterpreterException {
			// Consumes a token unconditionally; in "1+" this token is END, and unexpected reports
			// an incomplete formula.
			Token t = next();
			if (t.type == Token.NUM) {
				return new Node(Node.NUM, new BigDecimal(t.text), null, null);
			}
			if (t.type == Token.NAME) {
				// A name followed by "(" is always treated as a function call, so a variable can
				// never be followed directly by a parenthesis.
				if (peek().isOp("(")) {
					return function(t);
				}
				if (!isVariable(t.text)) {
					throw new InterpreterException(StringUtil.message("未知的变量：{0}", t.text));
				}
				return new Node(Node.VAR, null, t.text, null);
			}
			if (t.isOp("(")) {
				Node node = comparison();
				expect(")");
				return node;
			}
			throw unexpected(t);
		}

		private Node function(Token name) throws InterpreterException {
			if (!FUNCTIONS.contains(name.text)) {
				throw new InterpreterException(StringUtil.message("未知的函数：{0}", name.text));
			}
			// primary has already seen this "(" through peek.
			next(); // (
			List<Node> args = new ArrayList<Node>();
			// "MAX()" collects no arguments and then fails the count check below.
			if (!peek().isOp(")")) {
				args.add(comparison());
				while (peek().isOp(",")) {
					next();
					args.add(comparison());
				}
			}
			expect(")");
			int n = args.size();
			boolean ok;
			if ("IF".equals(name.text)) {
				ok = n == 3;
			} else if ("ROUND".equals(name.text)) {
				ok = n == 1 || n == 2;
			} else {
				// MAX and MIN take any number of arguments from one upward.
				ok = n >= 1;
			}
			if (!ok) {
				throw new InterpreterException(StringUtil.message("函数{0}的参数个数不对", name.text));
			}
			return new Node(Node.FUNC, null, name.text, args);
		}

		private void expect(String op) throws InterpreterException {
			Token t = next();
			if (!t.isOp(op)) {
				// "(1+2" ends here and is reported as missing ")".
				if (t.type == Token.END) {
					throw new InterpreterException(StringUtil.message("缺少“{0}”", op));
				}
				throw unexpected(t);
			}
		}

		private InterpreterException unexpected(Token t) {
			if (t.type == Token.END) {
				return new InterpreterException("公式不完整");
			}
			return new InterpreterException(StringUtil.message("“{0}”的位置不对（第{1}个字符）", t.text,
					String.valueOf(t.start + 1)));
		}
	}
}
