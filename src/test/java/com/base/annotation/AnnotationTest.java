/*
 * Tests the annotations by compiling the example class with the system Java compiler against
 * target/classes. The checks cover four things: the compiled class keeps no reference to the
 * annotations, the recording processor Reader sees the given values and the defaults, misplaced
 * annotations are rejected, and javadoc prints the annotations on the page. compile() sets the
 * shared field out, so a test must call it before reading the class files.
 */
package com.base.annotation;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;

import javax.annotation.processing.*;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.*;
import javax.tools.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 说明:用 javax.tools 编译示例、读注解值、生成 javadoc <br>
 */
public class AnnotationTest {
	/**
	 * The path is relative, so the tests must run with the project root as the working directory.
	 */
	static final File EXAMPLE = new File("example/com/base/example/UserService.java");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * This is the class output folder of the most recent compile() call.
	 */
	File out;

	/** Compiles the files against target/classes into a new folder; returns the error codes. */
	List<String> compile(Processor processor, File... files) throws IOException {
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
		// A fresh folder for each compilation keeps outputs from different tests apart.
		out = tmp.newFolder();
		JavaCompiler.CompilationTask task = javac.getTask(null, null, diagnostics,
				Arrays.asList("-encoding", "UTF-8", "-cp", "target/classes", "-d", out.getPath()), null,
				javac.getStandardFileManager(null, null, UTF_8).getJavaFileObjects(files));
		if (processor != null)
			task.setProcessors(Collections.singletonList(processor));
		task.call();
		List<String> errors = new ArrayList<>();
		// Only errors are kept, as diagnostic codes such as
		// compiler.err.annotation.type.not.applicable; warnings are ignored.
		for (Diagnostic<?> d : diagnostics.getDiagnostics())
			if (d.getKind() == Diagnostic.Kind.ERROR)
				errors.add(d.getCode());
		return errors;
	}

	File source(String code) throws IOException {
		// The file name T.java matches the class T that the snippets declare. The import line is
		// prepended so the snippets can use the annotations unqualified.
		File file = new File(tmp.newFolder(), "T.java");
		Files.write(file.toPath(), ("import com.base.annotation.*;\n" + code).getBytes(UTF_8));
		return file;
	}

	@Test
	public void exampleCompilesAndItsClassHoldsNoAnnotation() throws IOException {
		assertEquals(Collections.emptyList(), compile(null, EXAMPLE));
		byte[] bytes = Files.readAllBytes(new File(out, "com/base/example/UserService.class").toPath());
		// Class files store type names with slashes, so the absence of this text means no
		// annotation survived into the class file.
		assertFalse(new String(bytes, UTF_8).contains("com/base/annotation"));
	}

	@Test
	public void processorSeesTheValuesAndDefaults() throws IOException {
		Reader reader = new Reader();
		// The extra class gives a @Desc that has no value, so its default can be checked.
		compile(reader, EXAMPLE, source("class T { @Desc void bare() {} }"));
		Map<String, String> seen = reader.seen;
		assertEquals("{\"User lookup service\"}", seen.get("UserService@ServiceDesc"));
		assertEquals("{\"name: user name\", \"age: user age\"}", seen.get("find@Output"));
		assertEquals("{@com.base.annotation.IO(inPut=\"id=1\", outPut=\"name=Tom, age=20\"), "
				+ "@com.base.annotation.IO(inPut=\"id=0\", outPut=\"none\")}", seen.get("find@Example"));
		assertEquals("{Android, iOS}", seen.get("find@ClientType"));
		assertEquals("{HTML}", seen.get("count@ClientType"));
		assertEquals("{\"\"}", seen.get("bare@Desc"));
	}

	@Test
	public void misplacedAnnotationsAndBareExampleFail() throws IOException {
		List<String> errors = compile(null, source("@Desc @Input @Output @Example({}) @ClientType @IO class T {\n"
				+ "@ServiceDesc @Location @Version @UpdateTime void typeOnly() {}\n" + "@Example void bare() {} }"));
		// Ten annotations are misplaced: six on class T (Desc, Input, Output, Example, ClientType
		// and IO) and four on method typeOnly. A value-less @Example on bare adds one
		// missing-default error, for 11 in total.
		assertEquals(10, Collections.frequency(errors, "compiler.err.annotation.type.not.applicable"));
		assertEquals(1, Collections.frequency(errors, "compiler.err.annotation.missing.default.value"));
		assertEquals(11, errors.size());
	}

	@Test
	public void javadocShowsTheAnnotationsWithTheirValues() throws IOException {
		File doc = tmp.newFolder();
		// A return value of 0 means javadoc succeeded.
		assertEquals(0, ToolProvider.getSystemDocumentationTool().run(null, null, null, "-quiet", "-encoding", "UTF-8",
				"-cp", "target/classes", "-d", doc.getPath(), EXAMPLE.getPath()));
		String page = new String(Files.readAllBytes(new File(doc, "com/base/example/UserService.html").toPath()), UTF_8);
		for (String shown : new String[] { "@ServiceDesc(\"User lookup service\")", "@Location(\"/service/user\")",
				"@Author(\"zhangsan\")", "@Version(\"1.0\")", "@UpdateTime(\"2026-12-17\")", "@Desc(\"Counts the users\")",
				"@Input(\"id: user id\")", "@Output(\"count\")", "@Example(@IO(outPut=\"2\"))", "@ClientType({Android,iOS})" })
			assertTrue(shown, page.contains(shown));
	}

	/** Records the value of each annotation, its default if not given, as element@Annotation. */
	@SupportedAnnotationTypes("com.base.annotation.*")
	static class Reader extends AbstractProcessor {
		/**
		 * Keys have the form element@Annotation, and a later value for the same key replaces the
		 * earlier one.
		 */
		final Map<String, String> seen = new HashMap<>();

		@Override
		public SourceVersion getSupportedSourceVersion() {
			return SourceVersion.latestSupported();
		}

		@Override
		public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
			for (TypeElement annotation : annotations)
				for (Element element : round.getElementsAnnotatedWith(annotation))
					for (AnnotationMirror mirror : element.getAnnotationMirrors())
						if (mirror.getAnnotationType().asElement().equals(annotation))
							for (AnnotationValue value : processingEnv.getElementUtils().getElementValuesWithDefaults(mirror).values())
								seen.put(element.getSimpleName() + "@" + annotation.getSimpleName(), value.toString());
			// Returning true claims these annotation types, so later processors are not asked
			// about them.
			return true;
		}
	}
}
