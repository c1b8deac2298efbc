package com.base.annotation;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 说明:用 javax.tools 编译示例、读注解值、生成 javadoc <br>
 */
public class AnnotationTest {
	static final File EXAMPLE = new File("example/com/base/example/UserService.java");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	File out;

	/** Compiles the files against target/classes into a new folder; returns the error codes. */
	List<String> compile(Processor processor, File... files) throws IOException {
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
		out = tmp.newFolder();
		JavaCompiler.CompilationTask task = javac.getTask(null, null, diagnostics,
				Arrays.asList("-encoding", "UTF-8", "-cp", "target/classes", "-d", out.getPath()), null,
				javac.getStandardFileManager(null, null, UTF_8).getJavaFileObjects(files));
		if (processor != null)
			task.setProcessors(Collections.singletonList(processor));
		task.call();
		List<String> errors = new ArrayList<>();
		for (Diagnostic<?> d : diagnostics.getDiagnostics())
			if (d.getKind() == Diagnostic.Kind.ERROR)
				errors.add(d.getCode());
		return errors;
	}

	File source(String code) throws IOException {
		File file = new File(tmp.newFolder(), "T.java");
		Files.write(file.toPath(), ("import com.base.annotation.*;\n" + code).getBytes(UTF_8));
		return file;
	}

	@Test
	public void exampleCompilesAndItsClassHoldsNoAnnotation() throws IOException {
		assertEquals(Collections.emptyList(), compile(null, EXAMPLE));
		byte[] bytes = Files.readAllBytes(new File(out, "com/base/example/UserService.class").toPath());
		assertFalse(new String(bytes, ISO_8859_1).contains("com/base/annotation"));
	}

	@Test
	public void processorSeesTheValuesAndDefaults() throws IOException {
		Reader reader = new Reader();
		compile(reader, EXAMPLE, source("class T { @Desc void bare() {} }"));
		Map<String, Object> seen = reader.seen;
		assertEquals("{value=[\"User lookup service\"]}", seen.get("UserService@ServiceDesc").toString());
		assertEquals("{value=\"2026-12-17\"}", seen.get("UserService@UpdateTime").toString());
		assertEquals("{value=[\"name: user name\", \"age: user age\"]}", seen.get("find@Output").toString());
		assertEquals("{value=[{inPut=\"id=1\", outPut=\"name=Tom, age=20\"}, {inPut=\"id=0\", outPut=\"none\"}]}",
				seen.get("find@Example").toString());
		assertEquals("{value=[{inPut=\"\", outPut=\"2\"}]}", seen.get("count@Example").toString());
		assertEquals("{value=[Android, iOS]}", seen.get("find@ClientType").toString());
		assertEquals("{value=[HTML]}", seen.get("count@ClientType").toString());
		assertEquals("{value=[\"\"]}", seen.get("bare@Desc").toString());
	}

	@Test
	public void misplacedAnnotationsAndBareExampleFail() throws IOException {
		List<String> errors = compile(null, source("@Desc @Input @Output @Example({}) @ClientType @IO class T {\n"
				+ "@ServiceDesc @Location @Version @UpdateTime void typeOnly() {}\n" + "@Example void bare() {} }"));
		assertEquals(10, Collections.frequency(errors, "compiler.err.annotation.type.not.applicable"));
		assertEquals(1, Collections.frequency(errors, "compiler.err.annotation.missing.default.value"));
		assertEquals(11, errors.size());
	}

	@Test
	public void javadocShowsTheAnnotationsWithTheirValues() throws IOException {
		File doc = tmp.newFolder();
		assertEquals(0, ToolProvider.getSystemDocumentationTool().run(null, null, null, "-quiet", "-encoding", "UTF-8",
				"-cp", "target/classes", "-d", doc.getPath(), EXAMPLE.getPath()));
		String page = new String(Files.readAllBytes(new File(doc, "com/base/example/UserService.html").toPath()), UTF_8);
		for (String shown : new String[] { "@ServiceDesc(\"User lookup service\")", "@Location(\"/service/user\")",
				"@Author(\"zhangsan\")", "@Version(\"1.0\")", "@UpdateTime(\"2026-12-17\")", "@Desc(\"Counts the users\")",
				"@Input(\"id: user id\")", "@Output(\"count\")", "@Example(@IO(outPut=\"2\"))", "@ClientType({Android,iOS})" })
			assertTrue(shown, page.contains(shown));
	}

	/** Records each annotation on an element, defaults included, as element@Annotation. */
	@SupportedAnnotationTypes("com.base.annotation.*")
	static class Reader extends AbstractProcessor {
		final Map<String, Object> seen = new HashMap<>();

		@Override
		public SourceVersion getSupportedSourceVersion() {
			return SourceVersion.latestSupported();
		}

		@Override
		public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
			for (TypeElement annotation : annotations)
				for (Element element : round.getElementsAnnotatedWith(annotation))
					for (AnnotationMirror mirror : element.getAnnotationMirrors())
						seen.put(element.getSimpleName() + "@" + mirror.getAnnotationType().asElement().getSimpleName(),
								plain(mirror));
			return true;
		}

		Object plain(Object value) {
			if (value instanceof AnnotationMirror) {
				Map<String, Object> map = new TreeMap<>();
				for (Map.Entry<? extends ExecutableElement, ? extends AnnotationValue> e : processingEnv.getElementUtils()
						.getElementValuesWithDefaults((AnnotationMirror) value).entrySet())
					map.put(e.getKey().getSimpleName().toString(), plain(e.getValue().getValue()));
				return map;
			}
			if (value instanceof List) {
				List<Object> list = new ArrayList<>();
				for (Object item : (List<?>) value)
					list.add(plain(((AnnotationValue) item).getValue()));
				return list;
			}
			if (value instanceof String)
				return "\"" + value + '"';
			return value instanceof VariableElement ? ((VariableElement) value).getSimpleName().toString() : value;
		}
	}
}
