// Build step: puts every AAR's classes.jar on the class paths and runs Debian's aapt for R and the resource apk.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def unzip(File zip, File dest) {
    new java.util.zip.ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dest, e.name)
            if (e.isDirectory()) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def resDirs = []
def packages = [] as LinkedHashSet
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def out = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    def stamp = new File(out, '.stamp')
    def source = a.file.path
    if (!stamp.exists() || stamp.text != source) {
        out.deleteDir()
        unzip(a.file, out)
        stamp.text = source
    }
    def libs = new File(out, 'libs')
    if (libs.exists() && libs.listFiles().any { it.name.endsWith('.jar') }) {
        throw new IllegalStateException("AAR ${a} carries libs/*.jar, which this build does not put on the class path")
    }
    def jar = new File(out, 'classes.jar')
    if (!jar.exists()) new java.util.zip.ZipOutputStream(new FileOutputStream(jar)).close()
    a.file = jar
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    if (a.scope == 'test') return
    def res = new File(out, 'res')
    // AndroidX AARs (run-time needs of utilcode) repeat the support library's resources: R only, from those
    if (res.isDirectory() && !a.groupId.startsWith('androidx.')) resDirs << res
    def rtxt = new File(out, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        packages << ((new File(out, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/)[0][1])
    }
}
packages << 'com.alveren.stcore'

def base = project.basedir
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def gen = new File(target, 'generated-sources/aapt')
def apk = new File(target, 'resources.ap_')
project.addCompileSourceRoot(gen.path)

long newest = manifest.lastModified()
[appRes, assets].each { d -> if (d.exists()) d.eachFileRecurse { f -> newest = Math.max(newest, f.lastModified()) } }
newest = Math.max(newest, new File(base, 'pom.xml').lastModified())
if (apk.exists() && apk.lastModified() >= newest && gen.exists()) return

gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', project.properties['framework.res'],
           '-J', gen.path, '-F', apk.path, '-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (assets.exists()) cmd += ['-A', assets.path]
// a jar's assets/ entries are the app's assets, as an Android build packs a jar's resources (AMap's offline city list)
def jarAssets = new File(target, 'jar-assets')
jarAssets.deleteDir()
project.artifacts.each { a ->
    if (a.type != 'jar' || a.scope in ['test', 'provided'] || !a.file.name.endsWith('.jar')) return
    new java.util.zip.ZipFile(a.file).withCloseable { z ->
        z.entries().findAll { !it.isDirectory() && it.name.startsWith('assets/') }.each { e ->
            def f = new File(jarAssets, e.name.substring('assets/'.length()))
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}
if (jarAssets.exists()) cmd += ['-A', jarAssets.path]
cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), err)
if (proc.waitFor() != 0) {
    apk.delete()
    throw new IllegalStateException("aapt failed:\n" + err)
}
